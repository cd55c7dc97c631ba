// Stand-in for an obfuscated Firebase components host (not served): only the members this code uses.
package component;

public class ComponentHost {
    public static void runPending(ComponentHost host) {
    }
}
