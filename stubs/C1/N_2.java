// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class N_2, only the members this code uses.
package C1;

public final class N_2 extends u8.InertFunction {
    public N_2(Object... args) {
    }
}
