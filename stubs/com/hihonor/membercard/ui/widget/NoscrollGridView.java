package com.hihonor.membercard.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Stand-in for the member card library's NoscrollGridView: a GridView measured to the full height
 * of its items, so it does not scroll inside its parent.
 */
public class NoscrollGridView extends GridView {
    public NoscrollGridView(Context context) {
        super(context);
    }

    public NoscrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
