// Stand-in for RxJava2's Scheduler (not on the build): only the members this app's code calls.
package scheduling;

public class Scheduler {
}
