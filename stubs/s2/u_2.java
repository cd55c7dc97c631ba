// Stand-in for WorkManager's internal WorkSpec (work-runtime is not on the build): only the members this app's code
// calls.
package s2;

public class u_2 {
    public j2.E_2 b;
}
