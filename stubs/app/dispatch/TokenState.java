// Stand-in for media3-session's internal SessionTokenImpl (not public in the served package): only the members this code uses.
package app.dispatch;

import android.media.session.MediaSession;
import android.os.Bundle;

public final class TokenState {
    public TokenState(int version, String packageName, PlayerEngine session, Bundle extras, MediaSession.Token platformToken) {
    }
}
