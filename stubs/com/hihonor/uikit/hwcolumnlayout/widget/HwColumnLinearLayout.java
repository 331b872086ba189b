package com.hihonor.uikit.hwcolumnlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HwColumnLinearLayout: a linear layout laid out on the column grid, no wider than its column type allows.
 */
public class HwColumnLinearLayout extends android.widget.LinearLayout {
    private int columnType = -1;

    public HwColumnLinearLayout(Context context) {
        super(context);
    }

    public HwColumnLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwColumnLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lays the layout out on the column grid for the column type: no wider than the type allows.
     * -1 lifts the limit.
     */
    public void setColumnType(int columnType) {
        this.columnType = columnType;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (columnType != -1 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem system =
                    new com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem(getContext());
            system.setColumnType(columnType);
            int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), system.getMaxColumnWidth());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
