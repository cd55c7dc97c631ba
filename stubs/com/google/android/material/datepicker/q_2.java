// Stand-in for Material's MaterialDatePicker internals (Material is not on the build): only the members this code uses.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageButton;

public class q_2 {
    public Button g1;
    public Toggle e1;
    public int T0;

    public Selector G() {
        return null;
    }

    public void L(Toggle toggle) {
    }

    public void J() {
    }

    public interface Selector {
        boolean s();
    }

    /** Material's CheckableImageButton. */
    public static class Toggle extends ImageButton {
        public Toggle(Context context) {
            super(context);
        }

        public void toggle() {
        }
    }
}
