/*
 * Keeps one TextView in a final field set at construction.
 */
package label;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
