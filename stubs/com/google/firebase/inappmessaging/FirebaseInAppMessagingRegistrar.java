// Stand-in for Firebase's FirebaseInAppMessagingRegistrar (Firebase is not served): only the members this code uses.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
    public FirebaseInAppMessagingRegistrar(Object... args) {
    }

    public static <T> T a(Object... args) {
        return null;
    }
}
