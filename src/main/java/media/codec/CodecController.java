/*
 * Defines codec control operations: start, stop, flush and shutdown, queueing plain or secure
 * input buffers, and setting parameters.
 */
package media.codec;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface CodecController {
    void flush();

    void queueInputBuffer(int index, CryptoInfo sampleInfo, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int count, long timeUs, int flags);

    void setParameters(Bundle bundle);

    void shutdown();

    void start();

    void stop();
}
