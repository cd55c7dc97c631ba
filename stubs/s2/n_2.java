// Stand-in for WorkManager's WorkName (not served): only the members this app's code calls.
package s2;

public class n_2 {
}
