/*
 * An empty class; only instance identity tells entries apart.
 */
package recent;

public class RecentEntry {
}
