// Stand-in for the User Messaging Platform's internals (not served): obfuscated class n_2, only the members this code uses.
package f4;

public class n_2 {
    public n_2(Object... args) {
    }
}
