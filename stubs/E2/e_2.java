// Stand-in for Firebase's internal application holder (not served): only the members this app's code calls.
package E2;

public class e_2 {
    /** The application. */
    public Object y;

    public e_2() {
    }

    public e_2(int kind, Object value) {
        this.y = value;
    }
}
