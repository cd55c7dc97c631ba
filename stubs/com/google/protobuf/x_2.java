// Stand-in for protobuf-javalite internals (not served): obfuscated class x_2, only the members this code uses.
package com.google.protobuf;

public class x_2 {
    public x_2(Object... args) {
    }

    public static class c_2<T> extends java.util.ArrayList<T> {
    }
}
