// Stand-in for protobuf-javalite internals (not served): obfuscated class v_2, only the members this code uses.
package com.google.protobuf;

public class v_2 {
    public v_2(Object... args) {
    }

    public static class a_2 {
        public a_2(Object... args) {
        }

        public <T> T m(Object... args) {
            return null;
        }

        public Object y;

        public <T> T j(Object... args) {
            return null;
        }
    }
}
