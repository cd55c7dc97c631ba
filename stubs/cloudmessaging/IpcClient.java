// Stand-in for Google Play services' cloud messaging IPC client (not served): it sends nothing.
package cloudmessaging;

import android.content.Context;

import java.io.IOException;

import tasks.PendingResult;
import tasks.Results;

public class IpcClient {
    private static IpcClient instance;

    public int nextRequestId;

    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient();
        }
        return instance;
    }

    public PendingResult send(IpcRequest request) {
        return Results.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
