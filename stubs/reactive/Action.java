// Stand-in for an RxJava 2 callback type (RxJava is not served; used by Firebase In-App Messaging): only the members this code uses.
package reactive;

public interface Action {
}
