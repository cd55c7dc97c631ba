package app.crypto;

import android.os.Build;

/** The API level the key handling branches on. */
public final class AndroidVersion {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
