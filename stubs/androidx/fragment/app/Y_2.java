// Stand-in for the fragment library's cancellable operation.
package androidx.fragment.app;

public class Y_2 {
    public boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
