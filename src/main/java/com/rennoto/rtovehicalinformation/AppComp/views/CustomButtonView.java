/*
 * Sets the Button's typeface from AppConfig.regularFontPath at construction, whichever of the
 * three standard view constructors is used. Each constructor runs the same guard and then calls
 * applyFont, which loads the typeface through ActivityHelper.loadTypeface with the view's own
 * context.
 */
package com.rennoto.rtovehicalinformation.AppComp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

/**
 * Button drawn in AppConfig.regularFontPath, skipped in layout preview or when the name is empty.
 */
public class CustomButtonView extends Button {
    /**
     * Initialised after super() returns but before the rest of the constructor body, so the guard
     * sees it. Existing buttons keep their font if AppConfig changes later.
     */
    public String fontName=AppConfig.regularFontPath;
    public CustomButtonView(Context context) {
        super(context);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    public CustomButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }
    public final void applyFont(){
        Typeface myTypeface= ActivityHelper.loadTypeface(fontName, getContext());
        this.setTypeface(myTypeface);
    }
}
