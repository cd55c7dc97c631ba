// Stand-in for WorkManager's WorkInfo.State (work-runtime is not on the build): only the members this app's code
// calls.
package j2;

public enum E_2 {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

    /** Whether the work is finished. */
    public boolean a() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
