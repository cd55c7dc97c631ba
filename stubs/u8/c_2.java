// Stand-in for RxJava 2's functions.Function (RxJava is not served; used by Firebase In-App Messaging): only the members this code uses.
// The merged classes name its method apply or apply_2 (apply_2 where a Guava apply sits beside it); each overrides one.
package u8;

public interface c_2 {
    default Object apply(Object value) throws Exception {
        return apply_2(value);
    }

    default Object apply_2(Object value) throws Exception {
        return apply(value);
    }
}
