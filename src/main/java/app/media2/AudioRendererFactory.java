/*
 * Configures a renderers factory that falls back between decoders, turns extension renderers on,
 * and filters platform audio decoders through AudioCodecSelector. For TV-type devices and
 * phone-less devices on API 29 to 32, buildAudioSink swaps the default sink for a DefaultAudioSink
 * whose processor chain first downmixes 1 to 8 input channels to stereo and then resamples through
 * a SampleRateAdjuster, all wrapped in FallbackAudioSink. That one adjuster instance is shared by
 * the chain and the wrapper, so the wrapper's switch from 48000 to 44100 Hz after a failed write
 * reaches the resampler already inside the sink.
 */
package app.media2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.ChannelMixingAudioProcessor;
import androidx.media3.common.audio.ChannelMixingMatrix;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.platform.AppUtils;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AudioRendererFactory extends NextRenderersFactory {

    /**
     * Filters the platform decoder list for audio: drops emulator codecs, and for some types keeps
     * only hardware-accelerated codecs.
     */
    public static final class AudioCodecSelector implements MediaCodecSelector {
        @Override
        public final List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
            List<MediaCodecInfo> codecInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            ArrayList arrayList = new ArrayList();
            // Although this selector serves audio, a video MIME type passed in falls under the
            // same hardware-only rule as AAC.
            boolean strictMimeType = MimeTypes.isVideo(mimeType);
            boolean isAac = "audio/mp4a-latm".equals(mimeType) || "audio/aac".equals(mimeType);
            for (MediaCodecInfo codecInfo : codecInfos) {
                String codecName = codecInfo.name;
                // A codec with no name skips the emulator check and goes straight to the hardware
                // test.
                if (codecName != null) {
                    // Locale.US keeps the lowercasing independent of the device locale, so the
                    // substring checks match the same way on every device.
                    String lowerCase = codecName.toLowerCase(Locale.US);
                    // Skip emulator codecs
                    if (lowerCase.contains("goldfish") || lowerCase.contains("ranchu")) {
                        continue;
                    }
                }
                boolean qualified = codecInfo.hardwareAccelerated;
                // For video types and AAC, only hardware-accelerated codecs survive;
                // other types keep every codec. The result can be empty.
                if (!strictMimeType || qualified) {
                    if (!isAac || qualified) {
                        arrayList.add(codecInfo);
                    }
                }
            }
            return arrayList;
        }
    }

    public AudioRendererFactory(Context context) {
        super(context);
        // Lets the renderer move on to the next decoder in the filtered list when one fails to
        // initialize.
        setEnableDecoderFallback(true);
        // Extension decoders from the base factory are used as well, ranked after the platform
        // decoders in this mode.
        setExtensionRendererMode(EXTENSION_RENDERER_MODE_ON);
        setMediaCodecSelector(new AudioCodecSelector());
    }

    @Override
    protected final AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        // TVs and phone-less devices on API 29-32 get a sink that resamples to 48 kHz
        if (!AppUtils.isTv(context)) {
            PackageManager packageManager = context.getPackageManager();
            // A device reporting the leanback feature also gets the resampling sink, even when
            // AppUtils.isTv says it is not a TV.
            if (!packageManager.hasSystemFeature("android.software.leanback") && (Build.VERSION.SDK_INT < 29 || Build.VERSION.SDK_INT > 32 || packageManager.hasSystemFeature("android.hardware.telephony"))) {
                return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams);
            }
        }
        FallbackAudioSink.SampleRateAdjuster sampleRateAdjuster = new FallbackAudioSink.SampleRateAdjuster();
        // The field is read only on configure, flush and reset, so the processor is also set
        // directly to have the rate before any of those run.
        sampleRateAdjuster.sampleRate = 48000;
        sampleRateAdjuster.processor.setOutputSampleRateHz(48000);
        DefaultAudioSink.Builder sinkBuilder = new DefaultAudioSink.Builder();
        ChannelMixingAudioProcessor channelMixer = new ChannelMixingAudioProcessor();
        // Registers one matrix per input count from 1 to 6, each mapping to 2 output channels with
        // 2 coefficients per input channel, so a 6-channel input uses 12 values.
        for (int channelCount = 1; channelCount <= 6; channelCount++) {
            float[] coefficients;
            switch (channelCount) {
                case 1:
                    // Mono feeds both stereo channels at 0.7071 each; 0.7071 squared times 2 is
                    // about 1, so total power is kept.
                    coefficients = new float[]{0.7071f, 0.7071f};
                    break;
                case 2:
                    // Stereo passes through unchanged.
                    coefficients = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
                    break;
                case 3:
                    coefficients = new float[]{1.0f, 0.0f, 0.7071f, 0.0f, 1.0f, 0.7071f};
                    break;
                case 4:
                    coefficients = new float[]{1.0f, 0.0f, 0.7071f, 0.0f, 0.0f, 1.0f, 0.0f, 0.7071f};
                    break;
                case 5:
                    coefficients = new float[]{1.0f, 0.0f, 0.7071f, 0.7071f, 0.0f, 0.0f, 1.0f, 0.7071f, 0.0f, 0.7071f};
                    break;
                case 6:
                    coefficients = new float[]{1.0f, 0.0f, 0.7071f, 0.5f, 0.7071f, 0.0f, 0.0f, 1.0f, 0.7071f, 0.5f, 0.0f, 0.7071f};
                    break;
                default:
                    // The loop bounds keep channelCount within the cases above.
                    throw new UnsupportedOperationException("Default constant power channel mixing coefficients for " + channelCount + "->2 are not implemented.");
            }
            channelMixer.putChannelMixingMatrix(new ChannelMixingMatrix(channelCount, 2, coefficients));
        }
        // 7- and 8-channel inputs are added separately, with 14 and 16 coefficients, so every
        // count from 1 to 8 has a matrix to stereo.
        channelMixer.putChannelMixingMatrix(new ChannelMixingMatrix(7, 2, new float[]{1.0f, 0.0f, 0.7071f, 0.5f, 0.7071f, 0.7071f, 0.0f, 0.0f, 1.0f, 0.7071f, 0.5f, 0.7071f, 0.0f, 0.7071f}));
        channelMixer.putChannelMixingMatrix(new ChannelMixingMatrix(8, 2, new float[]{1.0f, 0.0f, 0.7071f, 0.5f, 0.7071f, 0.0f, 0.7071f, 0.0f, 0.0f, 1.0f, 0.7071f, 0.5f, 0.0f, 0.7071f, 0.0f, 0.7071f}));
        // Mixing runs before resampling, so the resampler receives stereo for any input of 1 to 8
        // channels.
        AudioProcessor[] processors = {channelMixer, sampleRateAdjuster};
        sinkBuilder.setAudioProcessors(processors);
        DefaultAudioSink sink = sinkBuilder.build();
        // The wrapper gets the same adjuster object that sits in the chain; a separate instance
        // would leave the sink's rate unchanged when the wrapper falls back.
        return new FallbackAudioSink(sink, sampleRateAdjuster);
    }
}
