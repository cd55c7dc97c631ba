// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class NetworkObserver, only the members this code uses.
package connectivity;

public class NetworkObserver {
    public NetworkObserver(Object... args) {
    }

    public static class Listener {
        public Listener(Object... args) {
        }
    }

    public Object listeners;
}
