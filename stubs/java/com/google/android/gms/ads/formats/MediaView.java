// Stand-in for Google Mobile Ads (not the real SDK): the native ad media view
// (com.google.android.gms.ads.formats.MediaView), inflated from layouts.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
