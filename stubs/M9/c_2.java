// Stand-in for an obfuscated library exception (not identifiable in the served packages).
package M9;

public class c_2 extends Exception {
}
