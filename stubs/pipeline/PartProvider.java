// Stand-in for Google datatransport's Dagger Provider (not served): only the members this app's code calls.
package pipeline;

public interface PartProvider {
    Object create();
}
