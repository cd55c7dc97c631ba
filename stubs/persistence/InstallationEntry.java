// Stand-in for Firebase Installations' internal PersistedInstallationEntry (not served): only the members this code uses.
package persistence;

public class InstallationEntry {
    public String id;
    public InstallationStore.Status registrationStatus;

    public InstallationStore.Status getStatus() {
        return registrationStatus;
    }
}
