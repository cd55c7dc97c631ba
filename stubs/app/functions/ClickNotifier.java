// Stand-in for a Firebase In-App Messaging / RxJava lambda merged by R8 (not served): only the members this code uses.
package app.functions;

public final class ClickNotifier extends u8.InertFunction implements Runnable {
    public ClickNotifier(Object... args) {
    }
}
