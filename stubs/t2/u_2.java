// Stand-in for WorkManager's internal WorkForegroundUpdater (work-runtime is not on the build): only the members this
// app's code calls.
package t2;

public class u_2 {
    public s2.w_2 c;
    public r2.b_2 b;
}
