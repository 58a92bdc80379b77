// Stand-in for Google Mobile Ads (not the real SDK): the native ad options (AdMob's NativeAdOptions).
package nativeads;

import ads.VideoSettings;

public final class NativeAdSettings {

    private final VideoSettings videoSettings;

    private NativeAdSettings(VideoSettings videoSettings) {
        this.videoSettings = videoSettings;
    }

    public static final class Builder {

        public VideoSettings videoSettings;

        public NativeAdSettings build() {
            return new NativeAdSettings(videoSettings);
        }
    }
}
