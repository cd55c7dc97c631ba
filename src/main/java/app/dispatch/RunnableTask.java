/*
 * Runs a Task step chosen by kind: kind 0 only checks that the task is non-null, and any other
 * kind calls Task.process with it.
 */
package app.dispatch;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Task task;

    public RunnableTask(Task task, int i) {
        this.kind = i;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                this.task.getClass();
                return;
            default:
                Task.process(this.task);
                return;
        }
    }
}
