package app.vehicle2;

/**
 * Posted on the UI thread when isNetworkAvailable finds no connection.
 */
public final class ShowErrorRunnable implements Runnable
{
    public final boolean error;

    public ShowErrorRunnable(boolean error)
    {
        this.error = error;
    }

    @Override
    public void run()
    {
        // always fails with a NullPointerException
        throw null;
    }
}
