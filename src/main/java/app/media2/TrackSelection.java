/*
 * Holds a reference to the player activity plus two int fields, starting at -1 and 1.
 */
package app.media2;

import app.handlers.BaseActivity;

public final class TrackSelection {
    public int keepSelectedTrackIfNull = -1;
    public int isInFullscreen = 1;
    public final BaseActivity playerActivity;

    public TrackSelection(BaseActivity baseActivity) {
        this.playerActivity = baseActivity;
    }
}
