// Stand-in for WorkManager's ForegroundInfo (work-runtime is not on the build): only the members this app's code
// calls.
package j2;

public class f_2 {
}
