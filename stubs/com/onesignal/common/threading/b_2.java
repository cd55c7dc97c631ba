// Stand-in for OneSignal's waiter (not served).
package com.onesignal.common.threading;

public class b_2 {
}
