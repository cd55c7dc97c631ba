// Stand-in for Google Mobile Ads' internal executors (not served).
package ads.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor secondaryExecutor = backgroundExecutor;
}
