/*
 * Wraps an IllegalStateException raised by a decoder and names the codec in its message. errorCode
 * holds the platform error code when the cause is a MediaCodec.CodecException, and 0 otherwise.
 */
package media.codec;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public class DecoderException extends androidx.media3.decoder.DecoderException {
    public final int errorCode;

    public DecoderException(IllegalStateException illegalStateException, MediaCodecInfo codecInfo) {
        // With no codec info the message ends in "null".
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), illegalStateException);
        boolean z = illegalStateException instanceof MediaCodec.CodecException;
        if (z) {
            ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo();
        }
        this.errorCode = z ? ((MediaCodec.CodecException) illegalStateException).getErrorCode() : 0;
    }
}
