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
 * TextView drawn in AppConfig.boldFontPath. Font loading is skipped in layout preview and when the
 * name is empty.
 */
public class CustomBoldTextView extends TextView {
    /**
     * Read once per instance during construction, so later changes to AppConfig.boldFontPath do not
     * affect views already created.
     */
    public String fontName=AppConfig.boldFontPath;
    public CustomBoldTextView(Context context) {
        super(context);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    @SuppressLint("Recycle")
    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }
    /**
     * The typeface comes from ActivityHelper.loadTypeface for the field's font name.
     */
    public final void applyFont(){
        Typeface myTypeface= ActivityHelper.loadTypeface(fontName, getContext());
        this.setTypeface(myTypeface);
    }
}
