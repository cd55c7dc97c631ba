/*
 * Applies the choice of a single track from a popup list to the player and then closes the popup.
 * It reads the player's current track selection parameters, adds an override for the chosen track
 * and re-enables that track's type. It then passes track.c to the selection view and dismisses
 * popup H of the enclosing view.
 */
package app.ui.click;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import com.google.common.collect.ImmutableList;

public final class TrackOverrideClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k selectionView;
    public final Player player;
    public final TrackGroup trackSelection;
    public final androidx.media3.ui.c_2.j_2 track;

    public TrackOverrideClickListener(androidx.media3.ui.c_2.k selectionView, Player player, TrackGroup trackGroup, androidx.media3.ui.c_2.j_2 track) {
        this.selectionView = selectionView;
        this.player = player;
        this.trackSelection = trackGroup;
        this.track = track;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k selectionView = this.selectionView;
        Player player = this.player;
        // Without COMMAND_SET_TRACK_SELECTION_PARAMETERS (29) the click does nothing and the popup stays open.
        if (player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
            TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
            androidx.media3.ui.c_2.j_2 track = this.track;
            // The override pins the group to the one index in track.b. setOverrideForType replaces
            // any earlier override for the same track type.
            TrackSelectionOverride trackSelectionOverride = new TrackSelectionOverride(this.trackSelection, ImmutableList.of(track.b));
            // The override and the track-type change are chained on one builder, so setTrackSelectionParameters receives
            // them together in a single parameter object.
            TrackSelectionParameters.Builder overrideBuilder = builder.setOverrideForType(trackSelectionOverride);
            // Passing false clears a disabled flag for this type, such as the one the text-off
            // option sets, so the override can take effect.
            player.setTrackSelectionParameters(overrideBuilder.setTrackTypeDisabled(track.a.getType(), false).build());
            selectionView.k(track.c);
            selectionView.this$0.H.dismiss();
        }
    }
}
