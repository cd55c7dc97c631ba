// Stand-in for Firebase Installations internals (not served): obfuscated class InstallationException, only the members this code uses.
package installations;

public class InstallationException {
    public InstallationException(Object... args) {
    }
}
