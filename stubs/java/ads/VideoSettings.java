// Stand-in for Google Mobile Ads (not the real SDK): the video options (AdMob's VideoOptions).
package ads;

public final class VideoSettings {

    private VideoSettings() {
    }

    public static final class Builder {

        public VideoSettings build() {
            return new VideoSettings();
        }
    }
}
