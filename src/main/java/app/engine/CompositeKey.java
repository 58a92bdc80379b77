/*
 * Combines a string with another Glide Key into one cache key, so both parts together decide
 * identity. Disk-cache hashing, equality and hash code all use both parts, which keeps them
 * consistent with each other.
 */
package app.engine;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class CompositeKey implements Key {

    public final String stringKey;
    public final Key wrappedKey;

    public CompositeKey(String stringKey, Key wrappedKey) {
        this.stringKey = stringKey;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The string's bytes go into the digest before the wrapped key's, so swapping the two
        // calls would change every stored disk cache key.
        messageDigest.update(stringKey.getBytes(CHARSET));
        wrappedKey.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (object == null) return false;

        // An exact class match is required, so a subclass instance never equals a CompositeKey.
        if (CompositeKey.class != object.getClass()) return false;

        CompositeKey other = (CompositeKey) object;
        if (!stringKey.equals(other.stringKey)) return false;
        if (!wrappedKey.equals(other.wrappedKey)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = stringKey.hashCode();
        result = 31 * result + wrappedKey.hashCode();
        return result;
    }
}
