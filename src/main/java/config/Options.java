/*
 * Holds one mutable, raw HashMap of option values, created empty.
 */
package config;

import java.util.HashMap;
import java.util.Map;

public class Options {
    public final Map values = new HashMap();
}
