package app.dispatch;

import android.app.Dialog;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import ka.h_2;

/**
 * List and dialog set-up shared by the screens. An instance is the players' sleep-timer callback
 * (kinds 8 episodes, 9 single URL), which has nothing left to do when the player closes.
 */
public final class RecyclerViewUtils implements h_2 {

    public final int kind;

    public RecyclerViewUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public void d() {
    }

    public static void configure(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** The dialog window's background, for example android.R.color.transparent. */
    public static void setBackgroundResource(Dialog dialog, int resId) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(resId);
        }
    }
}
