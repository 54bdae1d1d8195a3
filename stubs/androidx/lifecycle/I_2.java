// Stand-in for the lifecycle library's model-creating function; only imported.
package androidx.lifecycle;

public final class I_2 {
}
