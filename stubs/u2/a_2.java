// Stand-in for WorkManager's internal AbstractFuture (work-runtime is not on the build): only the members this app's
// code calls.
package u2;

public class a_2 {
    /** Marks a cancelled future. */
    public static final class b_2 {
    }
}
