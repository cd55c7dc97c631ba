// Stand-in for Firebase's TransportRegistrar (Firebase is not served): only the members this code uses.
package com.google.firebase.datatransport;

public class TransportRegistrar {
    public TransportRegistrar(Object... args) {
    }

    public static <T> T a(Object... args) {
        return null;
    }
}
