// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated class c_2, only the members this code uses.
package A8;

public class c_2 {
    public static class a_2 {
    }
}
