// Stand-in for the User Messaging Platform's internals (not served): obfuscated class l_2, only the members this code uses.
package f4;

public class l_2 {
    public l_2(Object... args) {
    }
}
