// Stand-in for Material's SideSheetBehavior internals (Material is not on the build): only the members this code uses.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void s(int state) {
    }

    public class c_2 {
        public final SideSheetBehavior this$0 = SideSheetBehavior.this;
        public boolean b;
        public int a;

        public void a(int state) {
        }
    }
}
