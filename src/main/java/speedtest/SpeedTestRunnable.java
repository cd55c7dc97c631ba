/*
 * Runs one of two jobs, picked by mode, on whichever thread executes it. Mode 0 performs an FTP
 * upload speed test: it connects with the URL and credentials, streams data in chunks to the URL's
 * path, keeps the SpeedTestTask's byte counters and timestamps, and reports progress, completion
 * or errors to the task's listeners. Any other mode reuses the same five Object fields, cast to
 * other types, to check a record and start a service, then reports success or the thrown error to
 * source.
 */
package speedtest;

import android.content.Context;

import download.DownloadCallback;

import fr.bmartel.speedtest.SpeedTestConst;
import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestSocket;
import fr.bmartel.speedtest.model.SpeedTestMode;
import fr.bmartel.speedtest.model.UploadStorageType;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import net.jalvovia.util.HttpResponseUtils;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import s2.u_2;

public final class SpeedTestRunnable implements Runnable {
    public final int mode;

    public final Object target;
    public final Object source;
    public final Object login;
    public final Object password;
    public final Object extra;

    /**
     * The fields are untyped and each mode casts them itself, so callers must pass the types the
     * chosen mode expects.
     */
    public SpeedTestRunnable(Object target, Object source, Object login, Object password, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.login = login;
        this.password = password;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                SpeedTestTask task = (SpeedTestTask) target;
                URL uri = (URL) source;

                FTPClient ftpClient = new FTPClient();
                new Random();
                RandomAccessFile byteBuffer = null;
                File tempFile = null;
                try {
                    String host = uri.getHost();
                    // URL.getPort() returns -1 when the URL names no port, and the standard FTP
                    // port 21 is used then.
                    ftpClient.connect(host, uri.getPort() != -1 ? uri.getPort() : 21);
                    ftpClient.login((String) login, (String) password);
                    // Passive mode and binary type are set before any transfer, so the client
                    // opens the data connection and bytes go out unchanged.
                    ftpClient.enterLocalPassiveMode();
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                    byte[] b = new byte[0];
                    final ISpeedTestSocket connectionInfo = task.connectionInfo;
                    // With RAM storage the data comes from the in-memory array b; otherwise a
                    // temporary file, opened read-write, emptied and rewound, is the source that
                    // readBytes reads from.
                    if (connectionInfo.getUploadStorageType() == UploadStorageType.RAM_STORAGE) {
                        b = new byte[0];
                        tempFile = null;
                    } else {
                        tempFile = File.createTempFile("speed-test-random", ".tmp");
                        byteBuffer = new RandomAccessFile(tempFile.getAbsolutePath(), "rw");
                        byteBuffer.setLength(0);
                        byteBuffer.seek(0L);
                    }
                    // storeFileStream returns null when the data connection cannot be opened; that
                    // case goes to the else branch, which reports the FTP reply code.
                    final OutputStream uploadStream = task.uploadStream = ftpClient.storeFileStream(uri.getPath());
                    final ArrayList<DownloadCallback> downloadCallbacks = task.listeners;
                    if (uploadStream != null) {
                        // Counters and timestamps are reset before the first write, so the reports
                        // measure only this upload.
                        task.uploadedBytes = 0;
                        task.intervalBytes = 0;
                        final int bytesPerTestMode = connectionInfo.getUploadChunkSize();
                        final int totalBytes = 0;
                        // The payload is split into whole chunks of the upload chunk size plus a
                        // remainder, and readBytes reads each at the offset held in uploadedBytes.
                        final int blocks = (totalBytes / bytesPerTestMode);
                        final int remain = totalBytes % bytesPerTestMode;
                        task.startTime = System.currentTimeMillis();
                        task.intervalStartTime = System.currentTimeMillis();
                        task.endTime = 0L;
                        int i = 0;
                        while (i < blocks) {
                            final byte[] data = HttpResponseUtils.readBytes(connectionInfo.getUploadStorageType(), b, byteBuffer, task.uploadedBytes, bytesPerTestMode);
                            task.uploadStream.write(data, 0, bytesPerTestMode);
                            task.uploadedBytes += bytesPerTestMode;
                            task.intervalBytes += bytesPerTestMode;
                            // Both totals grow by one chunk per block, and unless suppressProgress
                            // is set, every listener gets a progress report after each block.
                            if (!task.suppressProgress) {
                                final SpeedTestReport report = task.buildReport(SpeedTestMode.UPLOAD);
                                for (int j = 0; j < downloadCallbacks.size(); j++) {
                                    downloadCallbacks.get(j).onProgress(report.getProgressPercent(), report);
                                }
                            }
                            ++i;
                        }
                        // The leftover bytes are written without a progress callback; the report
                        // that follows is sent at PERCENT_MAX.
                        if (remain != 0) {
                            final byte[] data = HttpResponseUtils.readBytes(connectionInfo.getUploadStorageType(), b, byteBuffer, task.uploadedBytes, remain);
                            task.uploadStream.write(data, 0, remain);
                            task.uploadedBytes += remain;
                            task.intervalBytes += remain;
                        }
                        if (!task.suppressProgress) {
                            final SpeedTestReport report = task.buildReport(SpeedTestMode.UPLOAD);
                            for (i = 0; i < downloadCallbacks.size(); ++i) {
                                downloadCallbacks.get(i).onProgress(SpeedTestConst.PERCENT_MAX.floatValue(), report);
                            }
                        }

                        // endTime is recorded before the stream closes, then suppressProgress is
                        // cleared and finish() runs before listeners get onComplete with the final
                        // report.
                        task.endTime = System.currentTimeMillis();
                        task.uploadStream.close();
                        task.suppressProgress = false;
                        task.finish();
                        final SpeedTestReport report = task.buildReport(SpeedTestMode.UPLOAD);
                        for (i = 0; i < downloadCallbacks.size(); ++i) {
                            downloadCallbacks.get(i).onComplete(report);
                        }
                    } else {
                        task.suppressProgress = false;
                        HttpResponseUtils.notifyConnectionError(task.connectionInfo, false, downloadCallbacks, "cant create stream from uri " + (String) extra + " with reply code : " + ftpClient.getReplyCode());
                    }
                }
                catch (SocketTimeoutException ex) {
                    // SocketTimeoutException is caught before its superclass IOException, so a
                    // timeout takes this path: it flags the error, notifies listeners, then
                    // force-closes and finishes the task.
                    task.suppressProgress = false;
                    task.errorState = true;
                    HttpResponseUtils.notifySocketTimeout("Error occurred while writing to socket", task.listeners, false);
                    task.forceClose();
                    task.finish();
                }
                catch (IOException ex) {
                    // Any other I/O failure, such as a failed connect, sends the exception message
                    // to listeners and finishes the task without forceClose.
                    task.suppressProgress = false;
                    task.errorState = true;
                    HttpResponseUtils.notifyConnectionError(task.connectionInfo, false, task.listeners, ex.getMessage());
                    task.finish();
                }
                finally {
                    // Runs on every exit: errorState is set back to false, the FTP client is
                    // closed through closeFtp, and the temporary file, present only in
                    // file-storage mode, is closed and deleted, with cleanup failures ignored.
                    task.errorState = false;
                    SpeedTestTask.closeFtp(task, ftpClient);
                    if (byteBuffer != null) {
                        try {
                            byteBuffer.close();
                            if (tempFile != null) {
                                tempFile.delete();
                            }
                        }
                        catch (IOException ignored) {
                            // cleanup failures are ignored
                        }
                    }
                }
                return;
            }

            default:
                try {
                    // The record lookup and service start run only when source's x is not a
                    // u2.a_2.b_2; otherwise control goes straight to source.j(null).
                    if (!(((u2.c_2) this.source).x instanceof u2.a_2.b_2)) {
                        final String workId = ((UUID)this.login).toString();
                        final u_2 workSpec = ((t2.u_2)this.target).c.p(workId);
                        // A missing record, or one whose b.a() is true, stops the job here; the
                        // thrown IllegalStateException is caught below and passed to source.k, so
                        // j(null) is reached only when every step succeeds.
                        if (workSpec == null || workSpec.b.a()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((t2.u_2)this.target).b.i(workId, (j2.f_2)this.password);
                        ((Context)this.extra).startService(r2.a_2.a((Context)this.extra, X3.a_2.i(workSpec), (j2.f_2)this.password));
                    }
                    ((u2.c_2)this.source).j(null);
                }
                catch (Throwable t) {
                    ((u2.c_2)this.source).k(t);
                }
                break;
        }
    }
}
