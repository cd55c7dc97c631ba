// Stand-in for Firebase Installations internals (not served): obfuscated class InstallationEntry, only the members this code uses.
package persistence;

public class InstallationEntry {
    public InstallationEntry(Object... args) {
    }

    public <T> T getStatus(Object... args) {
        return null;
    }

    public Object id;

    public Object registrationStatus;
}
