package app.media2;

import C0.G_2;
import C0.H_2;
import C0.J_2;
import C0.y_2;

import C1.N_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import app.platform.AppUtils;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import m0.B_2;

import n0.h_2;
import n0.k;

import v0.l_2;
import v0.w_2;

public final class AudioRendererFactory extends m_2 {

    /**
     * Filters the platform decoder list for audio: drops emulator codecs, and for some types keeps
     * only codecs with the g flag set.
     */
    public static final class AudioCodecSelector implements H_2 {
        @Override
        public final List<y_2> m(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws J_2.b_2 {
            List<y_2> codecInfos = J_2.e(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            ArrayList arrayList = new ArrayList();
            boolean strictMimeType = B_2.o(mimeType);
            boolean isAac = "audio/mp4a-latm".equals(mimeType) || "audio/aac".equals(mimeType);
            for (y_2 codecInfo : codecInfos) {
                String codecName = codecInfo.a;
                // A codec with a null name skips the emulator check but still goes through the
                // flag rules below.
                if (codecName != null) {
                    // Locale.US keeps lowercasing independent of the device locale, such as the
                    // Turkish dotless i.
                    String lowerCase = codecName.toLowerCase(Locale.US);
                    // Skip emulator codecs
                    if (lowerCase.contains("goldfish") || lowerCase.contains("ranchu")) {
                        continue;
                    }
                }
                boolean qualified = codecInfo.g;
                // If B_2.o(mimeType) is true or the type is AAC, only codecs with g set survive;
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

    public final I5.c_2 rendererConfig = new I5.c_2(8);

    public AudioRendererFactory(Context context) {
        super(context);
        f = rendererConfig;
        d = true;
        c = 1;
        e = new AudioCodecSelector();
    }

    @Override
    public final l_2 d(Context context) {
        // TVs and phone-less devices on API 29-32 get a sink that resamples to 48 kHz
        if (!AppUtils.isTelevision(context)) {
            PackageManager packageManager = context.getPackageManager();
            // A device reporting the leanback feature also gets the resampling sink, even when
            // isTelevision says it is not a TV.
            if (!packageManager.hasSystemFeature("android.software.leanback") && (Build.VERSION.SDK_INT < 29 || Build.VERSION.SDK_INT > 32 || packageManager.hasSystemFeature("android.hardware.telephony"))) {
                return super.d(context);
            }
        }
        FallbackAudioSink.SampleRateAdjuster sampleRateAdjuster = new FallbackAudioSink.SampleRateAdjuster();
        sampleRateAdjuster.sampleRate = 48000;
        // The field and the processor are kept in step; later rate changes must update both.
        sampleRateAdjuster.processor.i(48000);
        w_2.d_2 sinkBuilder = new w_2.d_2();
        v0.a_2 capabilities = v0.a_2.f;
        // getClass() throws NullPointerException if the shared instance is null.
        capabilities.getClass();
        sinkBuilder.b = capabilities;
        sinkBuilder.g = new N_2(27);
        n0.j_2 channelMixer = new n0.j_2();
        SparseArray sparseArray = channelMixer.i;
        // Each matrix has channelCount × 2 values for stereo output; mono maps 0.7071 to each
        // side, and 0.7071² × 2 ≈ 1 keeps power constant. The default branch is never reached for
        // 1..6.
        for (int channelCount = 1; channelCount <= 6; channelCount++) {
            float[] coefficients;
            switch (channelCount) {
                case 1:
                    coefficients = new float[]{0.7071f, 0.7071f};
                    break;
                case 2:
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
                    throw new UnsupportedOperationException(G_2.h("Default constant power channel mixing coefficients for ", channelCount, "->2 are not implemented."));
            }
            n0.k mixingMatrix = new n0.k(channelCount, coefficients);
            sparseArray.put(mixingMatrix.a, mixingMatrix);
        }
        // Counts 7 and 8 are registered separately, with 14 and 16 coefficients (channels × 2).
        n0.k mixingMatrix7 = new n0.k(7, new float[]{1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
        sparseArray.put(mixingMatrix7.a, mixingMatrix7);
        n0.k mixingMatrix8 = new n0.k(8, new float[]{1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
        sparseArray.put(mixingMatrix8.a, mixingMatrix8);
        n0.h_2[] processors = {channelMixer, sampleRateAdjuster};
        sinkBuilder.c = new w_2.f_2(processors);
        w_2 sink = sinkBuilder.a();
        // The same adjuster sits in the processor chain and in the wrapper, so rate changes made
        // by the wrapper reach the chain.
        return new FallbackAudioSink(sink, sampleRateAdjuster);
    }
}
