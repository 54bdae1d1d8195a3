/*
 * Static helpers that throw NullPointerException with the argument's name in the message;
 * checkNotNull throws only for null.
 */
package check;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void throwMissing(String name) {
        throw new NullPointerException(name + " is missing");
    }
}
