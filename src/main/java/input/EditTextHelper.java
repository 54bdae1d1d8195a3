/*
 * Keeps one EditText in a final field set at construction.
 */
package input;

import android.widget.EditText;

public class EditTextHelper {
    public final EditText view;

    public EditTextHelper(EditText view) {
        this.view = view;
    }
}
