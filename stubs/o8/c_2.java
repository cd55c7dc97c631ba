// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated ObjectHelper c_2, only the members this code uses.
package o8;

public class c_2 {
    public static void n(Object value, String message) {
    }

    public static void q(int value, String name) {
    }
}
