package com.hihonor.uikit.hwcardview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HnCardAnimLinearLayout: a linear layout used as a card.
 */
public class HnCardAnimLinearLayout extends android.widget.LinearLayout {
    public HnCardAnimLinearLayout(Context context) {
        super(context);
    }

    public HnCardAnimLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnCardAnimLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
