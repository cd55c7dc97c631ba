/*
 * Executor that hands each runnable to Util.postOrRun on the owning task's handler. The runnable
 * runs inline on that handler's thread and is posted otherwise.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import androidx.media3.common.util.Util;

public final class MainThreadExecutor implements Executor {
    public final Task owner;

    public MainThreadExecutor(Task owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(Runnable runnable) {
        Util.postOrRun(this.owner.handler, runnable);
    }
}
