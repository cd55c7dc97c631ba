/*
 * Routes the callbacks of one object to a screen picked by kind, so one class serves as sort,
 * list-selection, channel-click, picker, palette and confirm-action callback. Each method casts
 * target to the screen it expects and works through that screen's public fields and methods. The
 * caller must pair kind, target and the interface it registers the instance under, because a
 * target of the wrong type fails at the cast.
 */
package app.dispatch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

import app.adapter.SelectableListAdapter;
import app.api.DatabaseHelper;
import app.dialogs.DialogHelper;
import app.dialogs.SortDialog;
import app.listener.ChannelListener;
import app.ui.callbacks.MovieBitmapCallback;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.catchup.CatchUpEpgActivity;
import garrilor.app.activity.catchup.CatchUpLiveActivity;
import garrilor.app.activity.setting.SettingAutomationActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.ui.PlaylistActivity;

/** A screen's callback; kind picks the screen. */
public final class ListenerAdapter implements SortDialog.SortListener, SelectableListAdapter.OnItemSelectedListener,
        ChannelListener, DialogHelper.KeyCallback, Palette.PaletteAsyncListener, DialogHelper.ActionCallback {

    /**
     * Only onApply and onKey branch on kind; the other methods act the same for every kind.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kinds 7 and 9: the sort changed, so the current category loads again. */
    @Override
    public void onApply() {
        // Any kind other than 7 takes the SeriesActivity branch, so target must then be a
        // SeriesActivity. Selecting selectedIndex again reloads the same category under the new
        // sort.
        if (kind == 7) {
            FilterActivity activity = (FilterActivity) target;
            activity.selectItem(activity.selectedIndex);
        } else {
            SeriesActivity activity = (SeriesActivity) target;
            activity.selectCategory(activity.selectedIndex);
        }
    }

    /** Kind 8: a category picked in FilterPlaylistActivity. */
    @Override
    public void onItemSelected(int position) {
        FilterPlaylistActivity activity = (FilterPlaylistActivity) target;
        // A tap on the category already shown does nothing, so the same list is not loaded twice.
        if (activity.selectedIndex != position) {
            activity.selectItem(position);
        }
    }

    /** Kind 10: a channel of CatchUpLiveActivity opens its catch-up programmes. */
    @Override
    public void onChannelClick(int position) {
        CatchUpLiveActivity activity = (CatchUpLiveActivity) target;
        Intent intent = new Intent(activity, CatchUpEpgActivity.class);
        // Both extras come from the item at position, so position must lie within items.
        intent.putExtra("stream_id", activity.items.get(position).streamId);
        intent.putExtra("stream_name", activity.items.get(position).name);
        activity.startActivity(intent);
    }

    /** Kinds 12 and 13: the value picked in a settings grid picker. */
    @Override
    public void onKey(int value) {
        if (kind == 12) {
            SettingAutomationActivity activity = (SettingAutomationActivity) target;
            SharedPreferences.Editor editor = activity.settingsStore.editor;
            // apply writes the value asynchronously; the label is refreshed right after.
            editor.putInt("add_data", value);
            editor.apply();
            activity.updateHoursText();
        } else {
            SettingGeneralActivity activity = (SettingGeneralActivity) target;
            SharedPreferences.Editor editor = activity.settingsStore.editor;
            editor.putInt("movie_limit", value);
            editor.apply();
            activity.updateLimitTexts();
        }
    }

    /** Kind 14: the poster's colours tint MovieUIActivity's poster frame. */
    @Override
    public void onGenerated(Palette palette) {
        // A null palette leaves the frame as it was. When the palette has no dark muted swatch,
        // the frame turns black.
        if (palette != null) {
            ((MovieBitmapCallback) target).activity.posterContainer.setBackgroundColor(palette.getDarkMutedColor(Color.BLACK));
        }
    }

    /** Kind 15: logout confirmed on PlaylistActivity. */
    @Override
    public void onAction() {
        PlaylistActivity activity = (PlaylistActivity) target;
        // The helper is opened just for the logout and closed in finally, so it closes even when
        // logout throws.
        DatabaseHelper database = new DatabaseHelper(activity);
        try {
            CallbackHolder.logout(activity, activity.profile, database);
        } finally {
            database.close();
        }
    }
}
