// Stand-in for gRPC's ManagedChannel (not served): only the members this app's code calls.
package channel;

public class Channel {
}
