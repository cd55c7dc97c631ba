/*
 * Holds a result code, extras, a timestamp and an optional playback error, and can rebuild itself
 * from a Bundle keyed by short base-36 keys. A negative code given without an explicit error gets
 * one built from that code, so every negative result carries a non-null error.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.media3.common.util.Assertions;

import util.Util;

public final class SessionResult {
    // Bundle keys are the field indices written in base 36.
    public static final String KEY_CODE = Integer.toString(0, 36);

    public static final String KEY_EXTRAS = Integer.toString(1, 36);

    public static final String KEY_TIMESTAMP = Integer.toString(2, 36);

    public static final String KEY_ERROR = Integer.toString(3, 36);

    public final int code;
    public final Bundle extras;
    public final long timestampMs;
    public final PlaybackError error;

    /**
     * Stamps the result with the elapsed-realtime clock at the moment of construction, with empty
     * extras.
     */
    public SessionResult(int resultCode) {
        this(resultCode, Bundle.EMPTY, SystemClock.elapsedRealtime(), null);
    }

    public SessionResult(int resultCode, Bundle extras, long timestampMs, PlaybackError error) {
        // An error is accepted only with a negative code or code 1. For example, code 0 passed
        // with an error fails with IllegalArgumentException.
        Assertions.checkArgument(error == null || resultCode < 0 || resultCode == 1);
        this.code = resultCode;
        // Copies the caller's top-level mappings, so later puts into the passed bundle do not
        // change this result.
        this.extras = new Bundle(extras);
        this.timestampMs = timestampMs;
        if (error == null && resultCode < 0) {
            error = new PlaybackError(resultCode);
        }
        this.error = error;
    }

    public static SessionResult fromBundle(Bundle bundle) {
        // A missing code reads as -1. With no error bundle present, the branch below then gives
        // PlaybackError(-1).
        int resultCode = bundle.getInt(KEY_CODE, -1);
        Bundle extras = Util.readBundle(bundle.getBundle(KEY_EXTRAS));
        // A missing timestamp falls back to the current elapsed-realtime value rather than zero.
        long timestamp = bundle.getLong(KEY_TIMESTAMP, SystemClock.elapsedRealtime());
        Bundle errorBundle = bundle.getBundle(KEY_ERROR);
        PlaybackError playbackError = null;
        if (errorBundle != null) {
            int errorCode = errorBundle.getInt(PlaybackError.errorCodeKey, 1000);
            String message = errorBundle.getString(PlaybackError.messageKey, "");
            Bundle errorExtras = Util.readBundle(errorBundle.getBundle(PlaybackError.extrasKey));
            playbackError = new PlaybackError(errorCode, errorExtras == null ? Bundle.EMPTY : errorExtras, message);
        } else if (resultCode != 0) {
            playbackError = new PlaybackError(resultCode);
        }
        return new SessionResult(resultCode, extras == null ? Bundle.EMPTY : extras, timestamp, playbackError);
    }
}
