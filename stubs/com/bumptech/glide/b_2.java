// Stand-in for Glide's Glide singleton (not served): only the members this app's code calls.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    /** The request manager retriever. */
    public final Retriever C = new Retriever();

    public static b_2 b(Context context) {
        return new b_2();
    }

    public static class Retriever {
        public g_2 b(Context context) {
            return new g_2();
        }
    }
}
