/*
 * Wraps a non-null Error as a checked exception; the constructor rejects null, and getCause
 * returns the Error it was given.
 */
package app.engine;

public class ErrorCauseException extends Exception {

    @Override
    public Throwable getCause() {
        return (Error) super.getCause();
    }

    public ErrorCauseException(Error cause) {
        super(cause);
        if (cause == null) {
            throw new NullPointerException("The causing error must not be null");
        }
    }
}
