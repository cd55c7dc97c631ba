/*
 * Holds an error code, a message and an extras Bundle, and writes them into a Bundle under the
 * keys "0", "1" and "2". Construction accepts only a negative code or exactly 1. Equality and
 * hashing use code and message only, so two errors that differ only in extras are equal.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Objects;

public final class PlaybackError {

    static {
        int ignored = Util.SDK_INT;
    }

    /**
     * Integer.toString(n, 36) of a single digit gives that digit, so the keys are "0", "2" and
     * "1".
     */
    public static final String errorCodeKey = Integer.toString(0, 36);
    public static final String extrasKey = Integer.toString(2, 36);
    public static final String messageKey = Integer.toString(1, 36);
    public final int errorCode;
    public final Bundle extras;
    public final String message;

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(errorCodeKey, this.errorCode);
        bundle.putString(messageKey, this.message);
        Bundle bundle2 = this.extras;
        // Extras are written only when non-empty, so the Bundle from an error with empty extras
        // has no "2" entry.
        if (!bundle2.isEmpty()) {
            bundle.putBundle(extrasKey, bundle2);
        }
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackError)) {
            return false;
        }
        PlaybackError other = (PlaybackError) obj;
        if (this.errorCode != other.errorCode || !Objects.equals(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.errorCode), this.message);
    }

    public PlaybackError(int i) {
        // Uses empty extras and a fixed message, and the code must still pass the check:
        // PlaybackError(1) works, while PlaybackError(0) throws IllegalArgumentException.
        this(i, Bundle.EMPTY, "no error message provided");
    }

    public PlaybackError(int i, Bundle bundle, String str) {
        // Example: -3 and 1 pass, while 0 and 2 throw IllegalArgumentException.
        Assertions.checkArgument(i < 0 || i == 1);
        this.errorCode = i;
        this.message = str;
        this.extras = bundle;
    }
}
