// Stand-in for gRPC's ManagedChannelRegistry (not served): only the members this app's
// code calls; it finds no provider.
package channel;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public final class ChannelProviderRegistry {
    public static final Logger logger = Logger.getLogger(ChannelProviderRegistry.class.getName());
    public static ChannelProviderRegistry instance;

    public static List hardcodedClasses() {
        return Collections.emptyList();
    }

    public void addProvider(ChannelProvider provider) {
    }

    public void refreshProviders() {
    }

    public ChannelProvider provider() {
        return null;
    }

    public static final class PriorityAccessor {
    }
}
