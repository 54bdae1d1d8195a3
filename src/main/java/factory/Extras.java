/*
 * An empty class with no state or behaviour.
 */
package factory;

public class Extras {
}
