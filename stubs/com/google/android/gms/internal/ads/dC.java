// Stand-in for Google Mobile Ads' internal web message (not served): x is the payload type (0 text, 1 bytes), y the data.
package com.google.android.gms.internal.ads;

public class dC {
    public final int x;
    public final Object y;

    public dC(String data) {
        this.x = 0;
        this.y = data;
    }

    public dC(byte[] data) {
        this.x = 1;
        this.y = data;
    }
}
