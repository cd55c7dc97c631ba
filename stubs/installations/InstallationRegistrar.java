// Stand-in for Firebase Installations' internal FirebaseInstallations (not served): only the members this code uses.
package installations;

import common.AppInstance;
import persistence.InstallationEntry;
import persistence.InstallationStore;

public class InstallationRegistrar {
    public static final Object lock = new Object();
    public AppInstance app;
    public InstallationStore store;
    public Validator validator;

    /**
     * Returns the entry unchanged and contacts no server, unlike Firebase Installations, which
     * returns a registered or refreshed entry.
     */
    public InstallationEntry register(InstallationEntry entry) throws InstallationException {
        return entry;
    }

    public InstallationEntry refreshToken(InstallationEntry entry) throws InstallationException {
        return entry;
    }

    public void notifyFailure(Exception error) {
    }

    public void persist(InstallationEntry entry) {
    }

    public void updateCache(InstallationEntry previous, InstallationEntry updated) {
    }

    public void updateId(String id) {
    }

    public void notifyState(InstallationEntry entry) {
    }

    public interface Validator {
        boolean needsRefresh(InstallationEntry entry);
    }
}
