package com.hihonor.uikit.phone.hwscrollview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwScrollView: a vertical scroll view. (phone variant)
 */
public class HwScrollView extends com.hihonor.uikit.hwscrollview.widget.HwScrollView {
    public HwScrollView(Context context) {
        super(context);
    }

    public HwScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
