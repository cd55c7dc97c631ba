// Stand-in for gRPC's ManagedChannelProvider (not served): only the members this app's
// code calls.
package channel;

public abstract class ChannelProvider {
    public abstract Builder builderForTarget(String target);

    public static class Builder {
        public Channel build() {
            return new Channel();
        }
    }

    public static final class NotFoundException extends RuntimeException {
        public NotFoundException(String message) {
            super(message);
        }
    }
}
