// Stand-in for Glide's Resource (not served): only the members this app's code calls.
package C2;

public interface u_2 {
    Object get();
}
