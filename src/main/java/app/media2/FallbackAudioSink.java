package app.media2;

import androidx.media3.common.Format;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.SonicAudioProcessor;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.ForwardingAudioSink;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Forwards to the wrapped sink. On the first failed write it drops the output rate from 48000 to
 * 44100 Hz, reconfigures and retries once until reset.
 */
public final class FallbackAudioSink extends ForwardingAudioSink {
    public final DefaultAudioSink delegate;
    public boolean fallbackEngaged;
    /**
     * The last configure arguments, kept so a fallback can configure the delegate again.
     */
    public Format inputFormat;
    public int specifiedBufferSize;
    public int[] outputChannels;
    public final SampleRateAdjuster rateAdjuster;

    /**
     * Reapplies sampleRate before configure and flush and after reset, so a reconfigure or reset
     * of the processor always picks up the latest rate.
     */
    public static final class SampleRateAdjuster implements AudioProcessor {
        public int sampleRate = 48000;
        public final SonicAudioProcessor processor = new SonicAudioProcessor();

        @Override
        public boolean isActive() {
            return processor.isActive();
        }

        @Override
        public ByteBuffer getOutput() {
            return processor.getOutput();
        }

        @Override
        public void queueInput(ByteBuffer byteBuffer) {
            processor.queueInput(byteBuffer);
        }

        @Override
        public void queueEndOfStream() {
            processor.queueEndOfStream();
        }

        @Override
        public boolean isEnded() {
            return processor.isEnded();
        }

        @Override
        public AudioFormat configure(AudioFormat format) throws UnhandledAudioFormatException {
            int rate = sampleRate;
            SonicAudioProcessor resampler = processor;
            resampler.setOutputSampleRateHz(rate);
            return resampler.configure(format);
        }

        @Override
        public void flush() {
            int rate = sampleRate;
            SonicAudioProcessor resampler = processor;
            resampler.setOutputSampleRateHz(rate);
            resampler.flush();
        }

        @Override
        public void reset() {
            SonicAudioProcessor resampler = processor;
            resampler.reset();
            resampler.setOutputSampleRateHz(sampleRate);
        }

        @Override
        public long getDurationAfterProcessorApplied(long durationUs) {
            return processor.getDurationAfterProcessorApplied(durationUs);
        }
    }

    public FallbackAudioSink(DefaultAudioSink delegate, SampleRateAdjuster sampleRateAdjuster) {
        super(delegate);
        this.delegate = delegate;
        this.rateAdjuster = sampleRateAdjuster;
    }

    @Override
    public final boolean handleBuffer(ByteBuffer byteBuffer, long timestamp, int count) throws InitializationException, WriteException {
        // Saved before the write so the retry can resend any bytes the failed attempt consumed.
        int position = byteBuffer.position();
        try {
            return this.delegate.handleBuffer(byteBuffer, timestamp, count);
        } catch (WriteException e) {
            // Rethrows when the error is recoverable, when the single fallback is already used,
            // or when configure has not yet supplied the arguments that a reconfigure needs.
            if (e.isRecoverable || this.fallbackEngaged || this.inputFormat == null) {
                throw e;
            }
            // Fall back once to 44.1 kHz output and retry the write
            this.fallbackEngaged = true;
            this.rateAdjuster.sampleRate = 44100;
            this.rateAdjuster.processor.setOutputSampleRateHz(44100);
            ((Buffer) byteBuffer).position(position);
            this.delegate.flush();
            try {
                // This calls the delegate's configure, not this class's, so the rate was set by
                // hand just above.
                this.delegate.configure(this.inputFormat, this.specifiedBufferSize, this.outputChannels);
            } catch (ConfigurationException unused) {
                // The original write error is reported, and fallbackEngaged stays true, so later
                // writes will not retry.
                throw e;
            }
            return this.delegate.handleBuffer(byteBuffer, timestamp, count);
        }
    }

    @Override
    public final void reset() {
        // Clears the fallback so the next stream tries 48000 Hz again.
        this.fallbackEngaged = false;
        this.rateAdjuster.sampleRate = 48000;
        this.rateAdjuster.processor.setOutputSampleRateHz(48000);
        this.delegate.reset();
    }

    @Override
    public final void configure(Format inputFormat, int specifiedBufferSize, int[] outputChannels) throws ConfigurationException {
        this.inputFormat = inputFormat;
        this.specifiedBufferSize = specifiedBufferSize;
        this.outputChannels = outputChannels;
        // Once the fallback is engaged, every reconfigure stays at 44100 Hz until reset.
        int rate = this.fallbackEngaged ? 44100 : 48000;
        this.rateAdjuster.sampleRate = rate;
        this.rateAdjuster.processor.setOutputSampleRateHz(rate);
        this.delegate.configure(inputFormat, specifiedBufferSize, outputChannels);
    }
}
