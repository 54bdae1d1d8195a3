/*
 * A plain HashMap from String keys to Integer values, adding nothing.
 */
package collection;

import java.util.HashMap;

public class KeyMap extends HashMap<String, Integer> {
}
