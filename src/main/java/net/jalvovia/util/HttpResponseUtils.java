/*
 * Static helpers that pass speed-test outcomes to each DownloadCallback in a list. Most helpers
 * check a condition and call onError on each callback in list order with a fixed SpeedTestError
 * and message; an empty list means nothing is called. notifyConnectionError instead reports
 * completion when connected. readBytes returns the bytes to upload, taken from an in-memory array
 * or from a file.
 */
package net.jalvovia.util;

import download.DownloadCallback;

import fr.bmartel.protocol.http.states.HttpStates;
import fr.bmartel.speedtest.inter.ISpeedTestSocket;
import fr.bmartel.speedtest.model.SpeedTestError;
import fr.bmartel.speedtest.model.UploadStorageType;

import app.http.HttpMessage;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HttpResponseUtils {
    public static void notifyInvalidContentLength(ArrayList<DownloadCallback> arrayList, HttpMessage httpMessage) {
        // Zero counts as invalid, as do negative lengths.
        if (httpMessage.contentLength() <= 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).onError(SpeedTestError.INVALID_HTTP_RESPONSE, "Error content length is inconsistent");
            }
        }
    }

    public static void notifyFrameParseError(ArrayList<DownloadCallback> arrayList, HttpStates frameResult) {
        // Any state other than HTTP_FRAME_OK is reported, whatever the specific failure.
        if (frameResult != HttpStates.HTTP_FRAME_OK) {
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).onError(SpeedTestError.INVALID_HTTP_RESPONSE, "Error occurred while parsing http frame");
            }
        }
    }

    public static void notifyError(ISpeedTestSocket connectionInfo, ArrayList<DownloadCallback> arrayList, SpeedTestError errorCode, String str) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).onError(errorCode, str);
        }
    }

    public static void notifySocketTimeout(String str, List<DownloadCallback> list, boolean z) {
        // Callbacks are told about the timeout only when the flag is false.
        if (!z) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).onError(SpeedTestError.SOCKET_TIMEOUT, str);
            }
        }
    }

    public static void notifyConnectionError(ISpeedTestSocket info, boolean connectStatus,
            List<DownloadCallback> list, String errorMessage) {
        if (!connectStatus) {
            for (int i = 0; i < list.size(); i++) {
                ((DownloadCallback) list.get(i)).onError(SpeedTestError.CONNECTION_ERROR, errorMessage);
            }
            return;
        }
        // On success, each callback gets onComplete with the socket's live report, which is
        // fetched again for each callback.
        for (int i2 = 0; i2 < list.size(); i2++) {
            ((DownloadCallback) list.get(i2)).onComplete(info.getLiveReport());
        }
    }

    public static byte[] readBytes(UploadStorageType storageType, byte[] bArr, RandomAccessFile raf, int offset, int length) throws IOException {
        if (storageType == UploadStorageType.RAM_STORAGE) {
            // copyOfRange copies indices offset through offset + length - 1. It pads with zeros
            // past the array's end and throws when offset exceeds the array length.
            return Arrays.copyOfRange(bArr, offset, offset + length);
        }
        byte[] bArr2 = new byte[length];
        raf.seek((long) offset);
        // A single read call may fill fewer than length bytes, leaving the rest zero; the file
        // pointer ends just after the bytes read.
        raf.read(bArr2);
        return bArr2;
    }

    static {
        new SecureRandom();
    }
}
