// Stand-in for Google datatransport's Clock (not served): only the members this app's code calls.
package pipeline;

public interface Clock {
}
