/*
 * A transformation that returns the resource it receives unchanged, at any size, and adds nothing
 * to the cache key.
 */
package transform;

import engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

import load.ResourceTransformation;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    /**
     * The raw type lets this one stateless instance stand in for any T.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateKey(MessageDigest messageDigest) {
        // stateless, nothing to add to the key
    }
}
