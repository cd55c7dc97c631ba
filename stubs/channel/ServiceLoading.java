// Stand-in for gRPC's ServiceProviders (not served): only the members this app's code
// calls; it loads nothing.
package channel;

import java.util.Collections;
import java.util.List;

public final class ServiceLoading {
    public static List loadAll(Class<?> type, List hardcoded, ClassLoader classLoader, ChannelProviderRegistry.PriorityAccessor accessor) {
        return Collections.emptyList();
    }
}
