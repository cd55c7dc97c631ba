package download;

import errors.ErrorCode;
import speedtest.SpeedTestResult;

/**
 * Progress reports pass a float percentage together with a SpeedTestResult.
 */
public interface DownloadCallback {
    void onProgress(float percent, SpeedTestResult result);
    void onComplete(SpeedTestResult result);
    void onError(ErrorCode errorCode, String message);
}
