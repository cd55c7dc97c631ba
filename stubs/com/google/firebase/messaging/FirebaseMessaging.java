// Stand-in for Firebase Cloud Messaging (not served): only the members this app's code uses. It registers nothing and
// receives no message.
package com.google.firebase.messaging;

import android.content.Context;

import cloudmessaging.Rpc;

public class FirebaseMessaging {
    public static a_2 l;

    public Context c;
    public final GmsRpc d = new GmsRpc();
    public final AutoInit f = new AutoInit();

    /** Whether the notification delegation proxy is enabled: never. */
    public boolean g() {
        return false;
    }

    /** Starts a token sync when one is needed: none is. */
    public void e() {
    }

    public static class GmsRpc {
        public Rpc rpc;
    }

    public static class AutoInit {
        public boolean b() {
            return false;
        }
    }
}
