package media.codec;

import decoder.SampleInfo;

import android.os.Bundle;

/**
 * Lifecycle and input-queue operations on a codec, without any buffer dequeuing.
 */
public interface CodecController {
    void flush();

    void queueInputBuffer(int index, SampleInfo sampleInfo, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int count, long timeUs, int flags);

    void setParameters(Bundle bundle);

    void shutdown();

    void start();

    void stop();
}
