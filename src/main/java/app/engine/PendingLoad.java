/*
 * A deferred load: execute runs it, get returns its value and getSize reports its size.
 */
package app.engine;

public interface PendingLoad<Z> {
    Z get();

    int getSize();

    void execute();
}
