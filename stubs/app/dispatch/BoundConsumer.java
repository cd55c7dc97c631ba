// Stand-in for a Firebase In-App Messaging / RxJava lambda merged by R8 (not served): only the members this code uses.
package app.dispatch;

public final class BoundConsumer extends u8.InertFunction implements Runnable {
    public BoundConsumer(Object... args) {
    }
}
