// Stand-in for an RxJava 2 consumer used by Firebase In-App Messaging (not served): only the members this code uses.
package tasks;

public interface ResultListener {
    void accept(Object value);
}
