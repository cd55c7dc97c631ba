// Stand-in for RxJava 2's functions.Action (RxJava is not served; used by Firebase In-App Messaging): only the members this code uses.
package u8;

public interface a_2 {
    void run() throws Exception;
}
