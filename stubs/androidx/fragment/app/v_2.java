// Stand-in for the fragment library's fragment host.
package androidx.fragment.app;

public class v_2 {
    public static class Controller {
        public boolean saved;

        public void M() {
            saved = false;
        }
    }

    public final Controller o = new Controller();
}
