/*
 * Wraps any non-null object as a Glide cache key. Equality and hashing go to the wrapped object,
 * and the disk cache bytes come from its toString encoded in Key.CHARSET.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object obj) {
        // Null is rejected here, so equals, hashCode and updateDiskCacheKey can dereference object
        // without their own checks.
        Preconditions.checkNotNull(obj);
        this.object = obj;
    }

    // Feeds the string form of the wrapped object into the digest
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            // Two objects whose toString results match but whose equals differs give the same disk
            // digest input, yet they remain distinct keys here.
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
