/*
 * Handles a click on one option row: when its index differs from the owner's current index f,
 * c_2.b is called with owner.e at that index, and H.dismiss() runs either way.
 */
package app.ui.click;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.d_2 owner;
    public final int trackIndex;

    public TrackOptionClickListener(androidx.media3.ui.c_2.d_2 callbackHolder, int i) {
        this.owner = callbackHolder;
        this.trackIndex = i;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.d_2 callbackHolder = this.owner;
        int selectedIndex = callbackHolder.f;
        int index = this.trackIndex;
        androidx.media3.ui.c_2 controlView = callbackHolder.this$0;
        // Clicking the row already at f reapplies nothing.
        if (index != selectedIndex) {
            androidx.media3.ui.c_2.b(controlView, callbackHolder.e[index]);
        }
        controlView.H.dismiss();
    }
}
