/*
 * Base for back-press handlers, holding the constructor's enabled flag in a and a thread-safe list
 * of closeables registered through addCancellable.
 */
package d;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackPressedCallback {
    public CopyOnWriteArrayList<AutoCloseable> cancellables = new CopyOnWriteArrayList<>();
    public boolean a;

    public BackPressedCallback(boolean enabled) {
        this.a = enabled;
    }

    public void addCancellable(AutoCloseable listener) {
        cancellables.add(listener);
    }
}
