/*
 * Handles row clicks for two kinds of target, chosen by type: 0 means a ChannelAdapter, and any
 * other value means a SortDialog. For a channel, the clicked row's stream id is looked up in the
 * adapter's full list, and that index goes to the host activity's helper. For the dialog, position
 * picks which ordering preference stores the dialog's selected value. The dialog's listener is
 * then notified, and the dialog is dismissed if it is showing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.api.AppStorage;

import app.dialogs.SortDialog;

import model.Channel;

import garrilor.app.activity.catchup.CatchUpLiveActivity;

public final class ListClickListener implements View.OnClickListener {
    public final Object target;
    public final int type,position;
    public ListClickListener(int position, int type, Object target){this.type = type;this.target = target;this.position = position;}
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                final ChannelAdapter adapter = (ChannelAdapter) target;
                // Stays -1 when no stream id in allItems matches, and select then receives -1.
                int idx = -1;
                {
                    // Position of the clicked channel in the unfiltered list
                    final String itemID = ((Channel) adapter.visibleItems.get(position)).streamId;
                    final int allItemsSize = adapter.allItems.size();

                    // With duplicate stream ids, the first match wins.
                    for (int i = 0; i < allItemsSize; i++) {
                        if (itemID.equals(adapter.allItems.get(i).streamId)) {
                            idx = i;
                            break;
                        }
                    }
                }
                ((CatchUpLiveActivity) adapter.host.y).helper2.select(idx);
                return;
            default:
                SortDialog s = (SortDialog) target;
                Boolean select = s.selected;
                AppStorage settings = s.settings;

                // A position other than 1, 2 or 3 saves nothing but still calls onApply and the
                // dismiss check.
                if (Boolean.TRUE.equals(position == 1)) {
                    SharedPreferences.Editor editor = settings.editor;
                    editor.putBoolean("live_order", select);
                    // apply() writes to disk asynchronously, so the stored value is readable at
                    // once but not yet persisted.
                    editor.apply();
                } else if (Boolean.TRUE.equals(position == 2)) {
                    SharedPreferences.Editor editor = settings.editor;
                    editor.putBoolean("movie_order", select);
                    editor.apply();
                } else if (Boolean.TRUE.equals(position == 3)) {
                    SharedPreferences.Editor editor = settings.editor;
                    editor.putBoolean("series_order", select);
                    editor.apply();
                }
                s.listener.onApply();

                // Dismiss the dialog if it is showing
                if (s.dialog != null && s.dialog.isShowing()) {
                    s.dialog.dismiss();
                    return;
                }
        }
    }
}
