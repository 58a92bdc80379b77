/*
 * EditText drawn in the font named by AppConfig.regularFontPath; each of the three constructors
 * loads it through ActivityHelper.loadTypeface unless the view is in layout preview or the name is
 * empty. setScrollView can link it to a container. When the back key reaches this view before the
 * input method handles it, the container scrolls to its top-left corner and loses focus. The event
 * then goes on to normal EditText handling.
 */
package com.rennoto.rtovehicalinformation.AppComp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;

public class CustomEdittextView extends EditText {
    public String fontName=AppConfig.regularFontPath;
    /**
     * Null until setScrollView is called; while it is null, back presses pass straight to the
     * superclass.
     */
    public View scrollView = null;

    public CustomEdittextView(Context context) {
        super(context);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    @SuppressLint("Recycle")
    public CustomEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }

    public CustomEdittextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
            applyFont();
        }
    }
    public final void applyFont(){
        Typeface myTypeface= ActivityHelper.loadTypeface(fontName, getContext());
        this.setTypeface(myTypeface);
    }
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (scrollView != null && event != null) {
            // Both the down and the up event of one back press match here, so scrolling and
            // clearFocus run twice per press.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                scrollView.scrollTo(0, 0);
                scrollView.clearFocus();
            }
        }
        // The event is never consumed here; the superclass result decides whether the input method
        // still sees it.
        return super.onKeyPreIme(keyCode, event);
    }
    public void setScrollView( View scrollView){
        this.scrollView = scrollView;
    }
}
