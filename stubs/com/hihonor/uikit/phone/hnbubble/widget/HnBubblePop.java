package com.hihonor.uikit.phone.hnbubble.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's phone HnBubblePop: the kit's bubble popup (phone variant).
 */
public class HnBubblePop extends com.hihonor.uikit.hnbubble.widget.HnBubblePop {

    public HnBubblePop(Context context, int style) {
        super(context, style);
    }

    public HnBubblePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnBubblePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
