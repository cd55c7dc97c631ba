/*
 * A click listener whose mode, fixed at construction, picks one of three actions. Mode 0 saves the
 * multi-screen checkbox and posts a delayed TaskRunnable. Mode 1 selects a season row in a series
 * episode list and reloads the episodes. Any other mode builds a timeshift stream URL for an
 * archived programme in the catch-up guide and opens it in PlayerSingleURLActivity. host and value
 * are untyped and cast in each branch, so the caller must pass the pair that the mode expects.
 */
package listener;

import app.dispatch.TaskRunnable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;

import app.adapter.EpisodeAdapter2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.EpgItem;
import app.model.EpgDay;

import app.api.ApiClient2;

import app.platform.AppUtils;

import app.ui.ScheduleAdapter;

import app.dialogs.ToastUtils;

import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.catchup.CatchUpEpgActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.setting.SettingMultiScreenActivity;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * Values 0 and 1 have their own cases; all other values go to the catch-up branch.
     */
    public final int mode;

    public final Object host;

    public final Object value;

    public OptionClickListener(Object host, int mode, Object value) {

        this.mode = mode;
        this.host = host;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {

        Object value = this.value;
        Object host = this.host;

        switch(this.mode) {
            case 0: {
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) host;
                ApiClient2 apiClient2 = activity.settingsStore;
                // In this mode value must be the CheckBox, and its state at click time is what
                // gets stored under is_screen.
                boolean isChecked = ((CheckBox) value).isChecked();
                SharedPreferences.Editor edit = apiClient2.editor;
                edit.putBoolean("is_screen", isChecked);
                edit.apply();
                // 8 is View.GONE and 0 is View.VISIBLE, which swaps the two views until the task
                // runs 500 ms later on the clicking thread's looper.
                activity.findViewById(2131362752).setVisibility(8);
                activity.findViewById(2131362463).setVisibility(0);
                (new Handler()).postDelayed(new TaskRunnable(20, activity), 500L);
                return;
            }
            case 1: {
                EpisodeAdapter2 adapter = (EpisodeAdapter2) host;
                EpisodeAdapter2.EpisodeViewHolder holder = (EpisodeAdapter2.EpisodeViewHolder) value;
                int position = holder.getBindingAdapterPosition();
                List items = adapter.items;
                // A row whose id is "0" is ignored: the season does not change and the highlighted
                // row stays the same.
                if (!((EpgDay) items.get(position)).id.equals("0")) {
                    EpgDay season = (EpgDay) items.get(holder.getBindingAdapterPosition());
                    int index = holder.getBindingAdapterPosition();
                    DetailsSeriesActivity activity = (DetailsSeriesActivity) adapter.listener.target;
                    // Reads the season from activity.seasonList at the adapter position, so both
                    // lists must stay aligned.
                    activity.selectedSeasonId = activity.seasonList.get(index).id;
                    // selectedSeasonId is set first, so it is already in place when loadEpisodes
                    // runs.
                    activity.loadEpisodes();
                    // Storing selectedIndex and then notifying makes every row rebind against the
                    // new selection.
                    adapter.selectedIndex = holder.getBindingAdapterPosition();
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                ScheduleAdapter adapter = (ScheduleAdapter) host;
                ScheduleAdapter.ScheduleViewHolder holder = (ScheduleAdapter.ScheduleViewHolder) value;
                int position = holder.getBindingAdapterPosition();
                EpgItem item = (EpgItem) adapter.items.get(position);
                int index = holder.getBindingAdapterPosition();
                CatchUpEpgActivity activity = (CatchUpEpgActivity) adapter.callback.target;
                // Only programmes with archive == 1 start playback; a click on any other row does
                // nothing.
                if (activity.dayPrograms.get(index).archive == 1) {
                    EpgItem program = activity.dayPrograms.get(index);
                    try {
                        // The two patterns differ only in the separator. Programme times are
                        // parsed with a space between date and time, and the start is written back
                        // with a colon there, so yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd:HH:mm:ss.
                        DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        DateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
                        // Malformed start or end text makes parse throw ParseException, which the
                        // catch below turns into a toast.
                        Date startDate = dateTimeFormat.parse(program.start);
                        Date endDate = dateTimeFormat.parse(program.end);
                        if (startDate != null && endDate != null) {
                            String start = startFormat.format(startDate);
                            // Duração do programa em minutos
                            long minutes = (endDate.getTime() - startDate.getTime()) / 60000L;
                            // The duration is in whole minutes, truncated: 5,400,000 ms gives 90,
                            // and 5,430,000 ms also gives 90. The path is appended to
                            // getServerUrl() with no separator added, the username and password
                            // are URI-encoded, and the start and duration are appended as they
                            // are.
                            String url = activity.settingsStore.getServerUrl() + "streaming/timeshift.php?username=" + Uri.encode(activity.settingsStore.getUsername())
                                    + "&password=" + Uri.encode(activity.settingsStore.getPassword()) + "&stream=" + activity.streamId + "&start=" + start
                                    + "&duration=" + String.valueOf(minutes);
                            Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                            String encodedTitle = program.title;
                            Locale locale = AppUtils.locale;
                            // Flag 0 is Base64.DEFAULT. Invalid Base64 throws
                            // IllegalArgumentException, which ends in the catch below, and the
                            // decoded bytes become text in the platform default charset.
                            byte[] titleBytes = Base64.decode(encodedTitle, 0);
                            intent.putExtra("channel_title", new String(titleBytes));
                            intent.putExtra("channel_url", url);
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Any exception from parsing, decoding, building the intent or starting
                        // the player ends in this generic toast, and no playback starts.
                        ToastUtils.show(activity, "Unexpected error", 0);
                    }
                }
                return;
            }
        }
    }
}
