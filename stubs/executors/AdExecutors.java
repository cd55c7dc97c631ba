// Stand-in for Google Mobile Ads' internal executors (not served).
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
