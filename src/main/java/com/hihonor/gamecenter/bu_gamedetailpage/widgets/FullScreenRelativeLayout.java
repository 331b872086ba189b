/*
 * Layout that saves the left, top and right system window insets it receives in fitSystemWindows,
 * then applies the normal handling. Callers read the saved values with getInsets.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FullScreenRelativeLayout extends RelativeLayout {
    /**
     * Stored as left, top, right; the fourth slot is never written and stays 0.
     */
    private final int[] mInsets = new int[4];

    public FullScreenRelativeLayout(Context context) {
        super(context);
    }

    public FullScreenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 记录窗口的左、上、右 insets.
     *
     * @param insets insets
     * @return boolean
     */
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        mInsets[0] = insets.left;
        mInsets[1] = insets.top;
        mInsets[2] = insets.right;
        return super.fitSystemWindows(insets);
    }

    /**
     * 获取mInsets.
     *
     * @return mInsets
     */
    public final int[] getInsets() {
        // Returns the field itself, so callers see later updates and any change they make affects
        // the stored values.
        return mInsets;
    }
}
