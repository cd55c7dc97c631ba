// Stand-in for Glide's ArrayPool (not served): only the members this app's code calls.
package D2;

public class h_2 {
    public Object d(int size, Class<?> type) {
        return new byte[size];
    }

    public void h(Object array) {
    }
}
