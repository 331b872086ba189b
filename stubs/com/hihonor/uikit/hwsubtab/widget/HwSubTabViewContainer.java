package com.hihonor.uikit.hwsubtab.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Stand-in for the UI kit's HwSubTabViewContainer: the horizontally scrolling row that holds the
 * tab views of an {@link HwSubTabWidget} in a {@link SlidingTabStrip}.
 */
public class HwSubTabViewContainer extends HorizontalScrollView {

    public HwSubTabViewContainer(Context context) {
        super(context);
    }

    public HwSubTabViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSubTabViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolls so the tab at position (plus offset of the way to the next one) is in view, and
     * moves the indicator there.
     */
    public void setScrollPosition(int position, float offset) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof SlidingTabStrip)) {
            return;
        }
        SlidingTabStrip strip = (SlidingTabStrip) getChildAt(0);
        View tab = strip.getChildAt(position);
        if (tab == null) {
            return;
        }
        strip.setIndicatorPosition(position, offset);
        scrollTo(tab.getLeft() + (int) (tab.getWidth() * offset), 0);
    }

    /**
     * The row of tab views; draws the indicator under the selected tab, moved along while the
     * pager scrolls.
     */
    public static class SlidingTabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int indicatorHeight;
        private int selectedPosition;
        private float selectionOffset;

        public SlidingTabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
            indicatorPaint.setColor(0xFF256FFF);
        }

        public void setSelectedIndicatorColor(int color) {
            indicatorPaint.setColor(color);
            invalidate();
        }

        void setIndicatorPosition(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View selected = getChildAt(selectedPosition);
            if (selected == null) {
                return;
            }
            float left = selected.getLeft();
            float right = selected.getRight();
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0f && next != null) {
                left += (next.getLeft() - left) * selectionOffset;
                right += (next.getRight() - right) * selectionOffset;
            }
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }
}
