// Stand-in for Firebase measurement's log id of an app (not served): only the members this app's code calls.
package app.measurement;

public class LogId {
}
