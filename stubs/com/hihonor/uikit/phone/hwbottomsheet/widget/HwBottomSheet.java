package com.hihonor.uikit.phone.hwbottomsheet.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's phone HwBottomSheet: the kit's sliding sheet layout (phone variant).
 */
public class HwBottomSheet extends com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet {

    public HwBottomSheet(Context context) {
        super(context);
    }

    public HwBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
