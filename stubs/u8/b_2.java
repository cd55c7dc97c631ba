// Stand-in for RxJava 2's functions.Consumer (RxJava is not served; used by Firebase In-App Messaging): only the members this code uses.
package u8;

public interface b_2 {
    void accept(Object value) throws Exception;
}
