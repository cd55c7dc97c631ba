// Stand-in for OneSignal's in-app message view animation helper (not served): there are no in-app messages.
package com.onesignal.inAppMessages.internal.display.impl;

import android.animation.ValueAnimator;
import android.view.View;

public class e_2 {
    public static void a(View view, ValueAnimator animator) {
    }
}
