// Stand-in for Firebase In-App Messaging display's InAppMessageLayoutConfig (not served): only the members this app's
// code calls.
package app.core;

public class DialogConfig {
    public float widthRatio;
    public float heightRatio;
    public int maxWidth;
    public int maxHeight;
    public int gravity;
    public int windowFlags;
    public int layoutWidth;
    public int layoutHeight;
    public boolean cancelable;
    public boolean cancelOnTouchOutside;
    public boolean dismissOnBack;
}
