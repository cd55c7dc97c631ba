// Stand-in for Gson's internal UnsafeAllocator (not served): only the members this code uses.
package Y5;

public class o_2 {
    public o_2(Object... args) {
    }

    public static o_2 a;

    public Object a(Class type) throws Exception {
        return null;
    }
}
