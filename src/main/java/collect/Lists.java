/*
 * Wraps an array as a fixed-size List backed by that array.
 */
package collect;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
