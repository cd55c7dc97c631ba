// Stand-in for Google Mobile Ads' bundled copy of an ExoPlayer class (not served): only the members this app's code uses.
package com.google.android.gms.internal.ads;

public class Ry {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public int n() {
        return c - b;
    }

    public int v() {
        return 0;
    }

    public int z() {
        return 0;
    }

    public void j(int bytes) {
    }

    public void i(int position) {
    }

    public void f(int limit) {
    }

    public void e(byte[] buffer, int offset, int length) {
    }

    public void g(int limit, byte[] data) {
    }
}
