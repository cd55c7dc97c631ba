// Stand-in for Google Mobile Ads' internal click-signal appender (not served): it appends nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

public class nD {
    public Uri a(Uri uri, Context context, WebView webView, Object activity) throws J6_2 {
        return uri;
    }
}
