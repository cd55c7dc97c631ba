/*
 * Wraps a TokenState built from the constructor arguments and makes equality, hashing and string
 * form follow that state. Two tokens with equal states therefore behave as the same key in maps
 * and sets. Loading the class registers the media3.session module and fixes two base-36 bundle
 * keys.
 */
package app.dispatch;

import android.media.session.MediaSession;
import android.os.Bundle;

import androidx.media3.common.MediaLibraryInfo;

public final class SessionToken {
    public static final String KEY_ID;
    public static final String KEY_DATA;
    public final TokenState state;

    static {
        MediaLibraryInfo.registerModule("media3.session");
        KEY_ID = Integer.toString(0, 36);
        KEY_DATA = Integer.toString(1, 36);
    }

    public SessionToken(int kVersion, String str, PlayerEngine mediaSessionImpl, Bundle bundle, MediaSession.Token token) {
        this.state = new TokenState(kVersion, str, mediaSessionImpl, bundle, token);
    }

    @Override
    public final boolean equals(Object obj) {
        // This also rejects null, because instanceof is false for a null reference.
        if (!(obj instanceof SessionToken)) {
            return false;
        }
        return this.state.equals(((SessionToken) obj).state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return this.state.toString();
    }
}
