// Stand-in for OneSignal's application lifecycle service (not served).
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.b_2;

public class a_2 {
    public static void b(b_2 waiter) {
    }
}
