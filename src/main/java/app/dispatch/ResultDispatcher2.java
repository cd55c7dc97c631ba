/*
 * Runnable that calls the session's handle method with a stored request and command. It then
 * settles a settable future with the returned value, or with the runtime exception that handle
 * threw.
 */
package app.dispatch;

import java.util.Objects;

import command.PendingCommand;
import app.dispatch.Session.ProcessingContext;
import com.google.common.util.concurrent.SettableFuture;

public final class ResultDispatcher2 implements Runnable {
    public final Task session;
    public final SettableFuture callback;
    public final ProcessingContext request;
    public final PendingCommand executor;

    public ResultDispatcher2(Task session, SettableFuture callback, ProcessingContext request, PendingCommand executor) {
        this.session = session;
        this.callback = callback;
        this.request = request;
        this.executor = executor;
    }

    @Override
    public final void run() {
        SettableFuture callback = this.callback;
        ProcessingContext request = this.request;
        PendingCommand executor = this.executor;
        Task session = this.session;
        // If the session is null, this throws NullPointerException before handle is reached, and
        // the future is left unsettled.
        Objects.requireNonNull(session);
        try {
            callback.set(session.handle(request, executor));
        } catch (RuntimeException exception) {
            callback.setException(exception);
        }
    }
}
