// Stand-in for Google Mobile Ads (not the real SDK): the ad request (AdMob's AdRequest).
package ads;

public final class AdRequest {

    /** The error code a load fails with here: there is no ad network to reach. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class AdRequestBuilder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
