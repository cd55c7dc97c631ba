// Stand-in for Google Play services' completion listener holder (not served on this build).
package taskapi;

public class ListenerHolder {
    public final Object lock = new Object();
    public CompletionListener listener;
}
