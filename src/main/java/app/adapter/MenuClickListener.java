/*
 * Handles row clicks for two adapters chosen by mode: 0 for EpisodeAdapter rows and any other
 * value for IconListAdapter rows. An episode click either closes the player's episode dialog and
 * seeks there, or passes the row position to the series details screen, depending on the
 * presenter's kind. An icon click matches the item's title against localized strings to choose the
 * next setup screen, starts that screen with CLEAR_TOP and finishes the current activity.
 */
package app.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import C1.I_2;
import config.AppConstants;
import app.dialog.CipherTaskHandler;
import app.dialogs.EpisodesPlayerState;
import app.dispatch.ActionDispatcher;
import app.model.Episode;
import app.model.IconItem;

import garrilor.app.activity.AddPlaylistActivity;
import garrilor.app.activity.AddSingleURLActivity;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.SelectPlayerActivity;
import garrilor.app.activity.SignInActivity;
import garrilor.app.activity.SignInDeviceActivity;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.ui.LocalStorageActivity;
import garrilor.app.R;

public final class MenuClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public MenuClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;

        switch (this.mode) {
            case 0: {
                EpisodeAdapter adapter2 = (EpisodeAdapter) adapter;
                EpisodeAdapter.ViewHolder episodeHolder = (EpisodeAdapter.ViewHolder) holder;
                // Both reads give the click-time position. The holder must still be bound, because
                // an unbound holder returns -1 and the list lookup then throws.
                int index = episodeHolder.getBindingAdapterPosition();
                Episode episode = (Episode) adapter2.episodes.get(index);
                int currentPos = episodeHolder.getBindingAdapterPosition();
                // In the player's episode list (kind 18) the pick closes the list and plays there.
                if (adapter2.presenter.kind == 18) {
                    EpisodesPlayerState state = (EpisodesPlayerState) adapter2.presenter.target;
                    // The dialog is dismissed first, and then the position goes to a new I_2 built
                    // from the player's activity.
                    state.dialog.dismiss();
                    new I_2(18, state.activity).seekToEpisode(currentPos);
                    return;
                }
                DetailsSeriesActivity activity = (DetailsSeriesActivity) adapter2.presenter.target;
                // The selection goes to the activity's episodeSelector using the holder's position
                // value, read at click time.
                activity.episodeSelector.onChannelClick(currentPos);
                return;
            }
            default: {
                // Any mode other than 0 lands here and expects an IconListAdapter whose listener's
                // owner is a SelectPlayerActivity.
                IconListAdapter adapter2 = (IconListAdapter) adapter;
                IconListAdapter.IconListViewHolder iconListHolder = (IconListAdapter.IconListViewHolder) holder;
                int currentPos = iconListHolder.getBindingAdapterPosition();
                IconItem iconItem = (IconItem) adapter2.items.get(currentPos);
                int selectedPos = iconListHolder.getBindingAdapterPosition();
                ActionDispatcher dispatcher = adapter2.listener;
                SelectPlayerActivity activity = (SelectPlayerActivity) dispatcher.owner;
                // The title is read from the dispatcher's payload list, not from the adapter's
                // items, so both lists must hold the same entries in the same order for the click
                // to pick the item shown.
                ArrayList items = (ArrayList) dispatcher.payload;
                IconItem selectedItem = (IconItem) items.get(selectedPos);
                String name = selectedItem.title;
                // Titles are compared with getString at click time, so the items must be built
                // from the same string resources and locale. A title that matches none of the
                // branches does nothing.
                if (name.equals(activity.getString(R.string.xstream_codes_api))) {
                    // The Xtream API entry and the M3U URL entry both open SignInActivity. Only
                    // the from extra, "xtream" or "stream", tells them apart.
                    Intent i = new Intent(activity, SignInActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of
                    // the target. finish() then removes the selection screen, so Back does not
                    // return to it.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("from", "xtream");
                    activity.startActivity(i);
                    activity.finish();
                } else if (name.equals(activity.getString(R.string.m3u_url))) {
                    Intent i = new Intent(activity, SignInActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("from", "stream");
                    activity.startActivity(i);
                    activity.finish();
                } else if (name.equals(activity.getString(R.string.m3u_playlist))) {
                    Intent i = new Intent(activity, AddPlaylistActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("from", "");
                    activity.startActivity(i);
                    activity.finish();
                } else if (name.equals(activity.getString(R.string.xstream_codes_user))) {
                    Intent i = new Intent(activity, SignInDeviceActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("from", "");
                    activity.startActivity(i);
                    activity.finish();
                } else if (name.equals(activity.getString(R.string.single_url))) {
                    Intent i = new Intent(activity, AddSingleURLActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("from", "");
                    activity.startActivity(i);
                    activity.finish();
                } else if (name.equals(activity.getString(R.string.switch_xtream_user))) {
                    Intent i = new Intent(activity, UsersListActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("from", "");
                    activity.startActivity(i);
                    activity.finish();
                } else if (name.equals(activity.getString(R.string.local_storage))) {
                    // The local storage entry also records login_type before leaving. Mode 0 is
                    // Context.MODE_PRIVATE.
                    new CipherTaskHandler(activity);
                    SharedPreferences pref = activity.getSharedPreferences("streambox_sph", 0);
                    SharedPreferences.Editor editor = pref.edit();
                    String login_type = AppConstants.loginTypeLocal;
                    editor.putString("login_type", login_type);
                    editor.apply();
                    Intent i = new Intent(activity, LocalStorageActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("from", "");
                    activity.startActivity(i);
                    activity.finish();
                }
            }
        }
    }
}
