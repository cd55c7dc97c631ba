/*
 * Callback for a speed-test download that receives either progress as a percent with a report, a
 * final report, or an error code with a message.
 */
package download;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.model.SpeedTestError;

public interface DownloadCallback {
    void onProgress(float percent, SpeedTestReport result);
    void onComplete(SpeedTestReport result);
    void onError(SpeedTestError errorCode, String message);
}
