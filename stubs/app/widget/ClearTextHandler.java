// Stand-in for Material's ClearTextEndIconDelegate (Material is not on the build): only the members this code uses.
package app.widget;

import android.widget.EditText;

public class ClearTextHandler {
    public EditText editText;

    /** Updates the clear icon after the text changed. */
    public void refreshState() {
    }
}
