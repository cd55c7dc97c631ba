// Stand-in for WorkManager's internal ForegroundProcessor (work-runtime is not on the build): only the members this
// app's code calls.
package r2;

public interface b_2 {
    void i(String workSpecId, j2.f_2 foregroundInfo);
}
