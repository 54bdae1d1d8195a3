/*
 * An empty class whose instances carry no state, only identity.
 */
package common;

public class ErrorAction {
}
