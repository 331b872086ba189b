/*
 * WebView subclass offering the two constructors that take an AttributeSet for layout inflation;
 * its scroll hook only delegates to WebView.
 */
package com.hihonor.honorid.lite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LiteWebView extends WebView {
    public LiteWebView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
    }

    public LiteWebView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * Declared final, so subclasses cannot override scroll handling further.
     */
    protected final void onScrollChanged(int left,int top,int oldLeft,int oldTop)
    {
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }

}
