// Stand-in for a media3-session internal playback-resumption callback (MediaSessionImpl; not public in the served package): it does nothing.
package C1;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.FutureCallback;

public final class K_2 implements FutureCallback<Object> {
    public K_2(M session, MediaSession.ControllerInfo controller, boolean play, Player.Commands commands) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
