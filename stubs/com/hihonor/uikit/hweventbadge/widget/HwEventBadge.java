package com.hihonor.uikit.hweventbadge.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the UI kit's HwEventBadge: a red badge showing an unread count (above 99 shown as
 * "99+"), or a plain dot for a count of zero.
 */
public class HwEventBadge extends AppCompatTextView {
    private static final int MAX_COUNT = 99;
    private int count;

    public HwEventBadge(Context context) {
        this(context, null);
    }

    public HwEventBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwEventBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFA2A2D);
        background.setCornerRadius(100f);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        setText(count <= 0 ? "" : count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
    }
}
