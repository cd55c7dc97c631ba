// Stand-in for Firebase's ExecutorsRegistrar (Firebase is not served): only the members this code uses.
package com.google.firebase.concurrent;

public class ExecutorsRegistrar {
    public ExecutorsRegistrar(Object... args) {
    }

    public static java.util.function.Supplier b;
}
