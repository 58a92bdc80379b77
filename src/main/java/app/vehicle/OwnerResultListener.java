package app.vehicle;

/**
 * Receives the result of an owner lookup.
 */
public interface OwnerResultListener {
    /**
     * Result and error are untyped, so each caller must know what the other side sends.
     */
    void onSuccess(Object result);

    void onFailure(Object error);
}
