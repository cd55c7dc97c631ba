// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class G_2, only the members this code uses.
package C0;

public final class G_2 extends u8.InertFunction {
    public G_2(Object... args) {
    }
}
