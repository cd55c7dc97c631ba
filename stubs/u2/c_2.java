// Stand-in for WorkManager's internal SettableFuture (work-runtime is not on the build): only the members this app's
// code calls.
package u2;

public class c_2 {
    public Object x;

    public boolean j(Object value) {
        x = value;
        return true;
    }

    public boolean k(Throwable error) {
        x = error;
        return true;
    }
}
