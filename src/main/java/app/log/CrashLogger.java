package app.log;

import android.util.Log;

/** Logs a caught failure the app goes on from. */
public final class CrashLogger {

    public static void report(Exception e) {
        Log.e("CrashLogger", String.valueOf(e.getMessage()), e);
    }
}
