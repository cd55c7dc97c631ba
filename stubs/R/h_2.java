// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class h_2, only the members this code uses.
package R;

public final class h_2 extends u8.InertFunction {
    public h_2(Object... args) {
    }
}
