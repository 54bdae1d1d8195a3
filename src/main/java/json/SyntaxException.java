/*
 * Checked exception carrying a message and the underlying cause.
 */
package json;

public class SyntaxException extends Exception {
    public SyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
