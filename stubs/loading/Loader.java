// Stand-in for an obfuscated library loader's callback type (not identifiable in the served packages): only the members this code uses.
package loading;

public final class Loader {
    public interface Callback {
    }
}
