// Stand-in for the User Messaging Platform's internals (not served): obfuscated class d_2, only the members this code uses.
package U4;

public interface d_2 {
    void p(a_2 form);
}
