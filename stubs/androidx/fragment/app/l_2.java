// Stand-in for the fragment library's dialog fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class l_2 {
    public boolean o0;
    public Dialog s0;
    public View view;

    public View N() {
        return view;
    }
}
