// Stand-in for a Google Mobile Ads internal WebView load-failure callback (not served).
package com.google.android.gms.internal.ads;

public interface vl {
    void j(String name, int code, String message, boolean handled);
}
