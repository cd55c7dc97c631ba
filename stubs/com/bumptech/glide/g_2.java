// Stand-in for Glide's RequestManager (not served): only the members this app's code calls.
package com.bumptech.glide;

public class g_2 {
}
