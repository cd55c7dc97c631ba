// Stand-in for RxJava 2's functions.Function (RxJava is not served; used by Firebase In-App Messaging): only the members this code uses.
package u8;

public interface c_2 {
    Object apply(Object value) throws Exception;
}
