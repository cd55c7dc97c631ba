/*
 * Wraps an InputStream, counts bytes as they pass through, and after each read reports the running
 * total and the fraction of the known length to a ProgressNotifier.
 */
package progress;

import java.io.IOException;
import java.io.InputStream;

public final class ProgressInputStream extends InputStream {

    public final InputStream inputStream;
    public final ProgressNotifier listener;
    public final long totalLength;

    public long bytesRead;

    public ProgressInputStream(InputStream inputStream, ProgressNotifier listener, long totalLength) {
        this.inputStream = inputStream;
        this.listener = listener;
        this.totalLength = totalLength;
    }

    @Override
    public int read() throws IOException {
        int b = inputStream.read();
        // A negative length means the total is unknown. Each read then reports -1 for all three
        // values, which notifyProgress treats as the unknown-length signal.
        if (totalLength < 0) {
            listener.notifyProgress(-1, -1, -1);
            return b;
        }

        // End of stream (-1) is neither counted nor reported. Example: with totalLength 200, after
        // 50 bytes the fraction is 50 / 200 = 0.25.
        if (b >= 0) {
            bytesRead++;
            listener.notifyProgress(bytesRead, totalLength, bytesRead * 1f / totalLength);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = inputStream.read(b, off, len);
        if (totalLength < 0) {
            listener.notifyProgress(-1, -1, -1);
            return n;
        }

        // The fraction uses float math, so a totalLength of 0 gives NaN or Infinity instead of
        // throwing.
        if (n >= 0) {
            bytesRead += n;
            listener.notifyProgress(bytesRead, totalLength, bytesRead * 1f / totalLength);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        if (null != inputStream) {
            inputStream.close();
        }
    }
}
