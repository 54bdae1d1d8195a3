/*
 * An empty class with no state or behaviour.
 */
package inject;

public class ComponentModule {
}
