// Stand-in for Firebase In-App Messaging display's InflaterConfigModule (not served): only the members this app's
// code calls.
package app.dialog;

public class DisplayMetricsSource {
}
