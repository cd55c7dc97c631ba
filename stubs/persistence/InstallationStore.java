// Stand-in for Firebase Installations' internal PersistedInstallation (not served): only the members this code uses.
package persistence;

public class InstallationStore {
    public enum Status {
        ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
    }

    public InstallationEntry readEntry() {
        return null;
    }
}
