package app.ui.click;

import W4.ImmutableList;

import android.view.View;

import m0.Player;
import m0.TrackGroup;
import m0.TrackSelectionOverride;
import m0.TrackSelectionParameters;

/**
 * Applies an override for one track of trackSelection when clicked, then dismisses the popup.
 */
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
        // When X(29) is false the click does nothing and the popup stays open.
        if (player.X(29)) {
            TrackSelectionParameters.b_2 builder = player.i0().a();
            androidx.media3.ui.c_2.j_2 track = this.track;
            TrackSelectionOverride trackSelectionOverride = new TrackSelectionOverride(this.trackSelection, ImmutableList.E(track.b));
            // The override and the h(...) change are chained on one builder, so player.u receives
            // them together in a single parameter object.
            TrackSelectionParameters.b_2 overrideBuilder = builder.g(trackSelectionOverride);
            player.u(overrideBuilder.h(track.a.b.c, false).b());
            selectionView.k(track.c);
            selectionView.this$0.H.dismiss();
        }
    }
}
