// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class Restartable, only the members this code uses.
package engine;

public class Restartable {
    public Restartable(Object... args) {
    }
}
