// Stand-in for Google Mobile Ads (not the real SDK): the native ad loader builder
// (AdMob's AdLoader.Builder).
package admob;

import android.os.RemoteException;

/**
 * Offline nothing is loaded, so the native-ad listener and the options are taken and dropped; only
 * the ad listener is kept, for the failed load.
 */
public class LoaderBuilder {

    public AdListenerWrapper adListener;

    LoaderBuilder() {
    }

    public void addNativeListener(NativeListenerWrapper listener) throws RemoteException {
    }

    public void setNativeOptions(NativeOptionsWrapper options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Returns the configured builder, which the loader reads. */
    public LoaderBuilder build() throws RemoteException {
        return this;
    }
}
