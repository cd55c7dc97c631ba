// Stand-in for an obfuscated background job runner (WorkManager/datatransport internals, not served): only the members this code uses.
package jobs;

public class JobRunner {
    public void runPending() {
    }

    public static void execute(JobRunner runner) {
    }

    public static <T> T execute(Object... args) {
        return null;
    }
}
