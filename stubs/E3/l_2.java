// Stand-in for Google Mobile Ads' internal ad loader (not served): it loads nothing.
package E3;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public class l_2 {
    public Object z;

    public Request K4(Object context, Object first, String format, Object second, Object third, Bundle extras) {
        return new Request();
    }

    public static class Request {
        public ListenableFuture b() {
            return null;
        }
    }
}
