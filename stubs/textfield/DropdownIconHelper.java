// Stand-in for Material's DropdownMenuEndIconDelegate internals (Material is not on the build): only the members this code uses.
package textfield;

import android.widget.AutoCompleteTextView;

public class DropdownIconHelper {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public void setEndIconChecked(boolean checked) {
    }
}
