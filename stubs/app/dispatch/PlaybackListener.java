// Stand-in for media3-session's internal PlayerWrapper (not public in the served package): only the members this code uses.
package app.dispatch;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import java.util.List;

public class PlaybackListener extends ForwardingPlayer {
    public PlaybackListener(Player player) {
        super(player);
    }

    public void performAction() {
    }

    public void setItems(int index, List items) {
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
    }

    public void setSurfaceHolder(PlayerEngine.SurfaceHolderSink holder) {
    }
}
