// Stand-in for Firebase internals (not served): obfuscated class FirebaseInAppMessagingDisplayRegistrar, only the members this code uses.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
    public FirebaseInAppMessagingDisplayRegistrar(Object... args) {
    }

    public static <T> T a(Object... args) {
        return null;
    }
}
