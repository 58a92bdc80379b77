package app.engine;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CompositeKey implements ka.c_2 {

    public final String stringKey;
    public final ka.c_2 wrappedKey;

    public CompositeKey(String stringKey, ka.c_2 wrappedKey) {
        this.stringKey = stringKey;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public void a(MessageDigest messageDigest) throws UnsupportedEncodingException {
        messageDigest.update(stringKey.getBytes("UTF-8"));
        wrappedKey.a(messageDigest);
    }

    /**
     * Equality needs an exact class match plus equal string and wrapped keys, so subclasses never
     * equal a CompositeKey.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (object == null) return false;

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
