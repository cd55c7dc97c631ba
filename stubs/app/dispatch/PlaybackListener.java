// Stand-in for media3-session's internal PlayerWrapper (not public in the served package): only the members this code uses.
package app.dispatch;

import androidx.media3.common.TrackSelectionParameters;

public class PlaybackListener {
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
    }

    public void setSurfaceHolder(PlayerEngine.SurfaceHolderSink holder) {
    }
}
