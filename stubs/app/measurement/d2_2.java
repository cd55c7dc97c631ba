// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class d2_2 (measurement utils), only the members this code uses.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public class d2_2 {
    public Object y;
    public boolean z;
    public final AtomicLong B = new AtomicLong();

    public void B() {
    }

    public U_2 j() {
        return new U_2();
    }

    public boolean D0(String debugApp, String app) {
        return false;
    }

    public boolean E0(String permission) {
        return false;
    }

    public long I0() {
        return 0L;
    }

    public boolean z0(String kind, String name) {
        return false;
    }

    public static boolean h0(Context context) {
        return false;
    }

    public static boolean t0(Context context) {
        return false;
    }

    public static boolean o0(String gmpAppId, String storedGmpAppId, String adMobAppId, String storedAdMobAppId) {
        return false;
    }
}
