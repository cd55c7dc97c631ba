// Stand-in for jspeedtest's SpeedTestTask internals (its fields are private in fr.bmartel.speedtest): only the members
// this app's code calls.
package speedtest;

import download.DownloadCallback;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestSocket;
import fr.bmartel.speedtest.model.SpeedTestMode;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.commons.net.ftp.FTPClient;

public class SpeedTestTask {
    public ISpeedTestSocket connectionInfo;
    public OutputStream uploadStream;
    public ArrayList<DownloadCallback> listeners = new ArrayList<>();
    public int uploadedBytes;
    public int intervalBytes;
    public long startTime;
    public long intervalStartTime;
    public long endTime;
    public boolean suppressProgress;
    public boolean errorState;

    /**
     * Progress and both rates are always zero here; jspeedtest's own report works them out from
     * the bytes moved and the elapsed time.
     */
    public SpeedTestReport buildReport(SpeedTestMode mode) {
        return new SpeedTestReport(mode, 0f, startTime, System.currentTimeMillis(), uploadedBytes, uploadedBytes,
                BigDecimal.ZERO, BigDecimal.ZERO, 1);
    }

    public void finish() {
    }

    public void forceClose() {
    }

    public static void closeFtp(SpeedTestTask task, FTPClient ftpClient) {
        try {
            ftpClient.disconnect();
        } catch (IOException ignored) {
        }
    }
}
