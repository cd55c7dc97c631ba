// Stand-in for RxJava 2's functions.Predicate (RxJava is not served; used by Firebase In-App Messaging): only the members this code uses.
package u8;

public interface d_2 {
    boolean test(Object value) throws Exception;
}
