// Stand-in for Firebase Cloud Messaging internals (not served): obfuscated class A_2, only the members this code uses.
package S5;

public class A_2 {
    public A_2(Object... args) {
    }

    public java.util.Map b;
}
