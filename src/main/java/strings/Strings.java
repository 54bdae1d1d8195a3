/*
 * Joins strings end to end with no separator, so concat("a", "b") gives "ab".
 */
package strings;

public final class Strings {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
