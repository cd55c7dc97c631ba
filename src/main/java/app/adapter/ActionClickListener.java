/*
 * Handles a row click for one of two owners, chosen by kind. Kind 0 maps a tapped row of a
 * SearchableListAdapter to its index in the unfiltered list and reports that index. Any other kind
 * treats the target as a SortDialog: it clears one stored ordering flag chosen by index, notifies
 * the dialog's listener and closes the dialog. The constructor stores all state and onClick only
 * reads it, so each instance carries one bound row's position.
 */
package app.adapter;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.api.AppStorage;

import app.dialogs.SortDialog;

import model.Category;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;

    public ActionClickListener(int i, int type, Object obj) {
        this.kind = type;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchableListAdapter adapter = (SearchableListAdapter) this.target;
                // The lookup is by id, not by reference, so a filtered row still maps to its place
                // in allItems. For example, displayed row 0 holding allItems entry 3 reports 3;
                // when no id matches, -1 is reported.
                final String itemId = ((Category) adapter.displayedItems.get(index)).id;
                int i4 = -1;
                for (int j = 0; j < adapter.allItems.size(); j++) {
                    if (itemId.equals(((Category) adapter.allItems.get(j)).id)) {
                        i4 = j;
                        break;
                    }
                }

                final SearchableListAdapter.OnItemSelectedListener onItemSelectedListener = adapter.listener;
                onItemSelectedListener.onItemSelected(i4);
                return;
            }
            default: {
                SortDialog sortDialog = (SortDialog) this.target;
                AppStorage settings = sortDialog.settings;
                // Index 1, 2 and 3 write false to the live, movie and series keys. Any other index
                // writes nothing but still runs onApply and dismisses the dialog.
                if (Boolean.TRUE.equals(index == 1)) {
                    SharedPreferences.Editor editor = settings.editor;
                    editor.putBoolean("live_order", false);
                    editor.apply();
                } else if (Boolean.TRUE.equals(index == 2)) {
                    SharedPreferences.Editor editor = settings.editor;
                    editor.putBoolean("movie_order", false);
                    editor.apply();
                } else if (Boolean.TRUE.equals(index == 3)) {
                    SharedPreferences.Editor editor = settings.editor;
                    editor.putBoolean("series_order", false);
                    editor.apply();
                }
                sortDialog.listener.onApply();
                Dialog dialog = sortDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
