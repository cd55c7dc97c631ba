// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class Session, only the members this code uses.
package drm;

public class Session {
    public Session(Object... args) {
    }
}
