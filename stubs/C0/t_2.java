// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class t_2, only the members this code uses.
package C0;

public final class t_2 extends u8.InertFunction {
    public t_2(Object... args) {
    }
}
