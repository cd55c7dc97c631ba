// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class AppInstance, only the members this code uses.
package common;

public class AppInstance {
    public AppInstance(Object... args) {
    }

    public <T> T ensureActive(Object... args) {
        return null;
    }

    public Object context;
}
