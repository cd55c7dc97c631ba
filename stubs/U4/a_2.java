// Stand-in for the User Messaging Platform's internals (not served): obfuscated class a_2, only the members this code uses.
package U4;

public interface a_2 {
}
