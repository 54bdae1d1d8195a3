/*
 * A marker interface with no methods.
 */
package loading;

public interface Loadable {
}
