// Stand-in for Firebase Cloud Messaging's analytics logger (not served): it logs nothing.
package analytics;

import android.content.Intent;

public class MessagingAnalytics {
    public static void logNotificationOpen(Intent intent) {
    }
}
