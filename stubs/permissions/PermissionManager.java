// Stand-in for OneSignal's notifications manager (not served): there is no push, so no permission is asked.
package permissions;

public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(boolean fallbackToSettings, PermissionRequest continuation) {
    }
}
