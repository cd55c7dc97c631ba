// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class c_2, only the members this code uses.
package B;

public final class c_2 extends u8.InertFunction {
    public c_2(Object... args) {
    }
}
