package progress;

import buffer.BufferedByteSource;
import buffer.ByteSource;

import http.HttpBody;

import app.timing.Assertions;

import garrilor.app.activity.ProgressListener;

import media.ContentType;

/**
 * Wraps a body so that reading it reports progress to the listener.
 */
public final class ProgressResponseBody extends HttpBody {
    public final HttpBody delegate;
    public final ProgressListener listener;
    public BufferedByteSource bufferedSource;

    public ProgressResponseBody(HttpBody delegate, ProgressListener listener) {
        super(1);
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public ByteSource source() {
        // Without a listener, the delegate's source is returned unwrapped and nothing is kept for
        // close.
        if (null == listener) {
            return delegate.source();
        }
        // The delegate's content length is the total. A negative length makes every report
        // indeterminate.
        ProgressInputStream inputStream = new ProgressInputStream(delegate.source().inputStream(), listener, delegate.contentLength());
        // Each call wraps a new stream. Only the latest one is kept for close.
        return bufferedSource = Assertions.buffer(Assertions.source(inputStream));
    }

    @Override
    public void close() {
        // Does nothing if source was never called with a listener. Errors during close are
        // ignored.
        if (null != bufferedSource) {
            try {
                bufferedSource.close();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public ContentType contentType() {
        return delegate.contentType();
    }
}
