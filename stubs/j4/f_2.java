// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class f_2 (a user property parcel), only the members this code uses.
package j4;

public class f_2 {
    public String x;
    public final Value z = new Value();

    public static class Value {
        public Object a() {
            return null;
        }
    }
}
