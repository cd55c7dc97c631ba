// Stand-in for Firebase In-App Messaging display's GlideModule (not served): only the members this app's code calls.
package app.image;

public class ImageModule {
}
