// Stand-in for the User Messaging Platform's internals (not served): obfuscated class q_2, only the members this code uses.
package f4;

public class q_2 {
    public q_2(Object... args) {
    }
}
