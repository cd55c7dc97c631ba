// Stand-in for Google datatransport's EventStore (not served): only the members this app's code calls.
package pipeline;

public interface Store {
}
