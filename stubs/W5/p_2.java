// Stand-in for Gson's JsonIOException (not served): only the members this app's code calls.
package W5;

public class p_2 extends RuntimeException {
    public p_2(String message) {
        super(message);
    }
}
