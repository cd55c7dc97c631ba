// Stand-in for Firebase Installations internals (not served): obfuscated class InstallationStore, only the members this code uses.
package persistence;

public class InstallationStore {
    public InstallationStore(Object... args) {
    }

    public static Object Status;

    public static class Status {
        public Status(Object... args) {
        }
    }
}
