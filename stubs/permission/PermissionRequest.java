// Stand-in for the OneSignal continuation that ignores the permission answer (not served).
package permission;

public class PermissionRequest {
}
