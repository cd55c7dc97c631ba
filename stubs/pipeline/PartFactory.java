// Stand-in for Google datatransport's Dagger Factory (not served): only the members this app's code calls.
package pipeline;

public interface PartFactory {
    Object create();
}
