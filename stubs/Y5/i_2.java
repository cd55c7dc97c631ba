// Stand-in for Gson's ObjectConstructor (not served): only the members this app's code calls.
package Y5;

public interface i_2 {
    Object x();
}
