// Stand-in for WorkManager's WorkTag (not served): only the members this app's code calls.
package s2;

public class B_2 {
    public B_2(String tag, String workSpecId) {
    }
}
