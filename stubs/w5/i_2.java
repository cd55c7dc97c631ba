// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class i_2, only the members this code uses.
package w5;

public class i_2 {
    public i_2(Object... args) {
    }

    public static w5.i_2 IMPRESSION_EVENT_TYPE;
}
