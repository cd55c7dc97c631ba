// Stand-in for Glide's Transformation (Glide is not served): only the members this app's code calls.
package load;

import android.content.Context;

import engine.Resource;

import java.security.MessageDigest;

public interface ResourceTransformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateKey(MessageDigest messageDigest);
}
