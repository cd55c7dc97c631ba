// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class b1_2, only the members this code uses.
package C1;

public final class b1_2 extends u8.InertFunction {
    public b1_2(Object... args) {
    }
}
