// Stand-in for Firebase In-App Messaging's ProtoStorageClient (not served): only the members this app's code calls;
// it stores nothing.
package messaging;

import android.app.Application;

public class FileStore {
    public FileStore(Application application, String fileName) {
    }
}
