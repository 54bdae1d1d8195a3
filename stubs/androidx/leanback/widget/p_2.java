// Stand-in for leanback's grid LayoutParams.
package androidx.leanback.widget;

import android.view.ViewGroup;

/**
 * Layout params with their own holder, whose k() just reports the removed flag.
 */
public class p_2 extends ViewGroup.LayoutParams {
    public static class Holder {
        public boolean removed;

        public boolean k() {
            return removed;
        }
    }

    public final Holder a = new Holder();

    public p_2(int width, int height) {
        super(width, height);
    }
}
