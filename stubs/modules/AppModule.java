// Stand-in for Firebase In-App Messaging's ApplicationModule (not served): only the members this app's code calls.
package modules;

public class AppModule {
}
