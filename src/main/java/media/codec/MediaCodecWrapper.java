/*
 * Declares the operations a codec wrapper exposes: creation through Factory from a Configuration2,
 * then start, flush and release, index-based access to input and output buffers, queueing plain or
 * secure input, rendering or releasing output, and setting the output surface, parameters and a
 * frame-rendered listener. Implementations report failures through runWithErrorHandling rather
 * than through checked exceptions on each call.
 */
package media.codec;

import common.ThrowingRunnable;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface MediaCodecWrapper {

    interface Factory {
        /**
         * Builds a wrapper from the given configuration; creation failures surface as IOException.
         */
        MediaCodecWrapper createCodec(Configuration2 configuration2) throws IOException;
    }

    void flush();

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    void release();

    void start();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, CryptoInfo sampleInfo, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int count, long timeUs, int flags);

    void releaseOutputBuffer(int index);

    void setOutputSurface(Surface surface);

    void setOutputBufferDescriptors(ArrayList keys);

    void setBuffers(ArrayList staleFrames);

    void releaseBufferAt(int index);

    boolean isAvailable(InputQueue.Item item);

    void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler);

    void setParameters(Bundle bundle);

    /**
     * Renders the output buffer at index with the given timestamp instead of merely releasing it.
     */
    void renderOutputBuffer(int index, long timestamp);

    <E extends Exception> void runWithErrorHandling(ThrowingRunnable<E> runnable);

    /**
     * Holds everything needed to create a codec; every field is final and set only in the
     * constructor, so one instance describes exactly one codec setup.
     */
    final class Configuration2 {
        public final MediaCodecInfo codecInfo;
        public final MediaFormat format;
        public final DrmSession drmSession;
        public final Surface surface;
        public final MediaCrypto crypto;
        public final CodecCallback callback;

        public Configuration2(MediaCodecInfo codecInfo, MediaFormat mediaFormat, DrmSession drmSession, Surface surface, MediaCrypto mediaCrypto, CodecCallback callback) {
            this.codecInfo = codecInfo;
            this.format = mediaFormat;
            this.drmSession = drmSession;
            this.surface = surface;
            this.crypto = mediaCrypto;
            this.callback = callback;
        }
    }
}
