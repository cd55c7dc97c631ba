// Stand-in for androidx.core's ContentInfoCompat internals (its builders' fields are package-private in the served package).
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentInfo {
    public interface Builder {
        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        ContentInfo build();
    }

    public static class PlatformBuilder implements Builder {
        public PlatformBuilder(ClipData clip, int source) {
        }

        @Override
        public void setLinkUri(Uri uri) {
        }

        @Override
        public void setExtras(Bundle extras) {
        }

        @Override
        public ContentInfo build() {
            return new ContentInfo();
        }
    }

    public static class CompatBuilder implements Builder {
        public ClipData clip;
        public int source;

        @Override
        public void setLinkUri(Uri uri) {
        }

        @Override
        public void setExtras(Bundle extras) {
        }

        /**
         * Returns an empty object and keeps no clip, source, link URI or extras, unlike
         * androidx.core, whose builders carry them into the result.
         */
        @Override
        public ContentInfo build() {
            return new ContentInfo();
        }
    }
}
