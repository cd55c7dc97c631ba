// Stand-in for Firebase In-App Messaging's SchedulerModule (not served): only the members this app's code calls.
package threading;

public class SchedulerModule {
}
