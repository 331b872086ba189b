package com.hihonor.uikit.hwswiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the UI kit's HwRefreshHeadView: the header of an {@link HwSwipeRefreshLayout},
 * behind the refresh indicator.
 */
public class HwRefreshHeadView extends FrameLayout {

    public HwRefreshHeadView(Context context) {
        super(context);
    }

    public HwRefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
