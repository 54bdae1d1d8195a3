// Stand-in for the lifecycle library's model-creating function.
package androidx.lifecycle;

public final class I_2 {
    public static final I_2 f = new I_2();

    public O_2 invoke(Object extras) {
        return new O_2();
    }
}
