/*
 * An empty class with no state or behaviour.
 */
package provide;

public class Source {
}
