/*
 * TextView whose typeface comes from AppConfig.regularFontPath, the same path used by
 * CustomButtonView and CustomEdittextView, so all three share one regular font. Each constructor
 * applies the font after its superclass constructor has finished.
 */
package com.rennoto.rtovehicalinformation.AppComp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

/**
 * TextView drawn in AppConfig.regularFontPath, skipped in layout preview or when the name is empty.
 */
public class CustomTextView extends TextView {
    /**
     * Read once per instance before the constructor body runs; later changes to
     * AppConfig.regularFontPath affect only views created afterwards.
     */
    public String fontName=AppConfig.regularFontPath;
    public CustomTextView(Context context) {
        super(context);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    @SuppressLint("Recycle")
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }
    /**
     * Public and final, so callers can run it again after changing fontName; it reloads the
     * typeface on every call.
     */
    public final void applyFont(){
        Typeface myTypeface= ActivityHelper.loadTypeface(fontName, getContext());
        this.setTypeface(myTypeface);
    }
}
