// Stand-in for RxJava2's Schedulers (not on the build): only the members this app's code calls.
package schedulers;

import scheduling.Scheduler;

public final class DefaultSchedulers {
    public static final Scheduler shared = new Scheduler();
}
