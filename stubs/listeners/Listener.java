// Stand-in for an obfuscated library listener type (not identifiable in the served packages): only the type is used.
package listeners;

public interface Listener {
}
