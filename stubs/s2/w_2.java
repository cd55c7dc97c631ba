// Stand-in for WorkManager's internal WorkSpecDao (work-runtime is not on the build): only the members this app's
// code calls.
package s2;

public interface w_2 {
    u_2 p(String id);
}
