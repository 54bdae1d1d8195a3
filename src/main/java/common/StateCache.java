package common;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Saved view states, keyed by a position's string.
 */
public class StateCache extends HashMap<String, SparseArray> {
}
