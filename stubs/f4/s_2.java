// Stand-in for the User Messaging Platform's internals (not served): obfuscated class s_2, only the members this code uses.
package f4;

public class s_2 {
    public s_2(Object... args) {
    }
}
