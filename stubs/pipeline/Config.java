// Stand-in for Google datatransport's SchedulerConfig (not served): only the members this app's code calls.
package pipeline;

public class Config {
}
