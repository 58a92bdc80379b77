package d;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds an enabled flag plus listeners in a copy-on-write list, so adds during iteration are
 * allowed.
 */
public abstract class d_2 {
    public CopyOnWriteArrayList<AutoCloseable> b = new CopyOnWriteArrayList<>();
    public boolean a;

    public d_2(boolean enabled) {
        this.a = enabled;
    }

    /**
     * Duplicates are not filtered; the same listener added twice is stored twice.
     */
    public void a(AutoCloseable listener) {
        b.add(listener);
    }
}
