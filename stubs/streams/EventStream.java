// Stand-in for Firebase In-App Messaging's analytics event stream (RxJava Flowable) (not served): only the members
// this app's code calls.
package streams;

public class EventStream {
}
