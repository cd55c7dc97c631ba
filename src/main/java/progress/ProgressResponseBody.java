/*
 * An OkHttp response body that passes length and type through to the delegate. When a listener is
 * given, it wraps the delegate's stream in a ProgressInputStream so that reading the body reports
 * progress.
 */
package progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ProgressNotifier listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody delegate, ProgressNotifier listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public BufferedSource source() {
        // With no listener, the delegate's own source is returned unchanged.
        if (null == listener) {
            return delegate.source();
        }
        // The delegate's content length is the total. OkHttp gives -1 when it is unknown, which
        // makes the stream send the unknown-length signal. Each call builds a new wrapper and
        // stores it in bufferedSource.
        ProgressInputStream inputStream = new ProgressInputStream(delegate.source().inputStream(), listener, delegate.contentLength());
        return bufferedSource = Okio.buffer(Okio.source(inputStream));
    }

    @Override
    public void close() {
        // Closes the wrapped source, if any, and then the delegate. Errors during close are
        // ignored.
        if (null != bufferedSource) {
            try {
                bufferedSource.close();
            } catch (Exception ignore) {
            }
        }
        try {
            delegate.close();
        } catch (Exception ignore) {
        }
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }
}
