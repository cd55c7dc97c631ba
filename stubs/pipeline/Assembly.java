// Stand-in for Google datatransport's scheduler assembly (not served): only the members this app's code calls.
package pipeline;

public class Assembly {
    public Assembly(Config config, Clock clock, Store store) {
    }
}
