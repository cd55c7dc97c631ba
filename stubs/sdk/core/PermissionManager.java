// Stand-in for OneSignal's lazily created SDK instance (not served).
package sdk.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public class PermissionManager {
    public static final Lazy<SdkInitializer> instance = LazyKt.lazy(SdkInitializer::new);
}
