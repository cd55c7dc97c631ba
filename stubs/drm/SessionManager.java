// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class SessionManager, only the members this code uses.
package drm;

public class SessionManager {
    public SessionManager(Object... args) {
    }

    public static class SessionReference {
        public SessionReference(Object... args) {
        }
    }
}
