/*
 * Routes a click to one of several screens or adapters, chosen by kind. The creator must pair each
 * kind with the matching owner and target types, or the cast fails on the first click. Kind 0
 * saves the time format. Kinds 1 and 2 forward the holder's position to a poster callback or to
 * the download screen's player. Kind 3 moves the radio selection. Every other kind plays or pauses
 * the trailer player. Positions are read when the click happens rather than when the row was
 * bound, so they still match rows that moved since binding.
 */
package listener;

import android.os.Handler;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import app.adapter.PosterAdapter;
import app.adapter.PosterAdapter2;
import app.adapter.RadioOptionAdapter;
import app.api.ApiClient2;
import app.dispatch.DispatchRunnable;
import app.media2.FullScreenPlayerLayout;
import garrilor.app.R;
import garrilor.app.activity.DownloadActivity;
import garrilor.app.activity.setting.SettingTimeFormatActivity;

/** A click on a row or a button; kind picks it. owner is the screen or adapter, target the holder or store. */
public final class PosterClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * The argument order (owner, kind, target) differs from the field order; callers pass the
     * screen or adapter first.
     */
    public PosterClickHandler(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The time format is saved; the loading view shows until DispatchRunnable 17.
                SettingTimeFormatActivity activity = (SettingTimeFormatActivity) owner;
                ApiClient2 settingsStore = (ApiClient2) target;
                // is24Hour is read at tap time, so the value saved is whatever the activity holds
                // at that moment. apply() updates the in-memory preferences at once and writes the
                // file in the background.
                settingsStore.editor.putBoolean("is_24_hour", activity.is24Hour);
                settingsStore.editor.apply();
                activity.findViewById(R.id.card_value).setVisibility(View.GONE);
                activity.findViewById(R.id.action_edit).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DispatchRunnable(17, activity), 500L);
                return;
            }
            case 1: {
                PosterAdapter adapter = (PosterAdapter) owner;
                adapter.callback.onItemClick(((PosterAdapter.PosterViewHolder) target).getBindingAdapterPosition());
                return;
            }
            case 2: {
                PosterAdapter2 adapter = (PosterAdapter2) owner;
                ((DownloadActivity) adapter.settings.target).openPlayer(((PosterAdapter2.ViewHolder) target).getBindingAdapterPosition());
                return;
            }
            case 3: {
                RadioOptionAdapter adapter = (RadioOptionAdapter) owner;
                // selectedPosition stores the chosen item's id, not its row index.
                // notifyDataSetChanged rebinds every row, so both the old and the new choice
                // redraw.
                adapter.selectedPosition = adapter.items.get(((RadioOptionAdapter.RadioOptionViewHolder) target).getBindingAdapterPosition()).id;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Kind 5: the poster of the trailer player plays or pauses it.
                FullScreenPlayerLayout layout = (FullScreenPlayerLayout) owner;
                // Any state other than PLAYING, such as paused, buffering or ended, leads to
                // play(). A tap while buffering therefore starts playback rather than pausing.
                if (layout.tracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                    layout.youTubePlayer.pause();
                } else {
                    layout.youTubePlayer.play();
                }
            }
        }
    }
}
