// Stand-in for Google Play services' cloud messaging request (not served).
package cloudmessaging;

import android.os.Bundle;

public class IpcRequest {
    public IpcRequest(int requestId, int what, Bundle data) {
    }
}
