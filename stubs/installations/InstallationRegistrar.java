// Stand-in for Firebase Installations internals (not served): obfuscated class InstallationRegistrar, only the members this code uses.
package installations;

public class InstallationRegistrar {
    public InstallationRegistrar(Object... args) {
    }

    public static Object lock;

    public Object app;

    public Object store;

    public <T> T register(Object... args) {
        return null;
    }

    public Object validator;

    public <T> T refreshToken(Object... args) {
        return null;
    }

    public <T> T notifyFailure(Object... args) {
        return null;
    }

    public <T> T persist(Object... args) {
        return null;
    }

    public <T> T updateCache(Object... args) {
        return null;
    }

    public <T> T notifyState(Object... args) {
        return null;
    }

    public <T> T updateId(Object... args) {
        return null;
    }
}
