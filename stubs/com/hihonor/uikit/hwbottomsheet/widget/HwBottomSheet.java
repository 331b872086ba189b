package com.hihonor.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UI kit's HwBottomSheet: a layout whose last child is a sheet that slides up
 * over the other children. The sheet rests expanded (top), anchored (its initial place: the anchor
 * point's share of the layout's height, or all of a shorter sheet), collapsed (its top edge
 * showing) or hidden, is dragged between them, and tells its listeners as it moves.
 */
public class HwBottomSheet extends FrameLayout {
    private final List<SheetSlideListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private SheetState sheetState = SheetState.ANCHORED;
    private boolean allowAnchorLandscapeTablet;
    private float anchorPoint = 0.5f;
    private int heightGap;
    private int dragViewBackgroundColor;

    public HwBottomSheet(Context context) {
        this(context, null);
    }

    public HwBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public SheetState getSheetState() {
        return sheetState;
    }

    public void setSheetState(SheetState state) {
        View sheet = getSheet();
        if (state == null || state == SheetState.DRAGGING) {
            return;
        }
        if (sheet == null || getHeight() == 0) {
            changeState(state);
            return;
        }
        if (dragHelper.smoothSlideViewTo(sheet, sheet.getLeft(), topFor(state))) {
            changeState(SheetState.DRAGGING);
            pendingState = state;
            postInvalidateOnAnimation();
        } else {
            changeState(state);
        }
    }

    private SheetState pendingState;

    public boolean isAllowAnchorLandscapeTablet() {
        return allowAnchorLandscapeTablet;
    }

    public void setAllowAnchorLandscapeTablet(boolean allow) {
        allowAnchorLandscapeTablet = allow;
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(float anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public int getHeightGap() {
        return heightGap;
    }

    /**
     * The gap kept between the top of the layout and the top of the expanded sheet.
     */
    public void setHeightGap(int heightGap) {
        this.heightGap = heightGap;
        requestLayout();
    }

    public int getDragViewBackgroundColor() {
        return dragViewBackgroundColor;
    }

    public void setDragViewBackgroundColor(int color) {
        dragViewBackgroundColor = color;
        View sheet = getSheet();
        if (sheet != null) {
            sheet.setBackgroundColor(color);
        }
    }

    public void addSheetSlideListener(SheetSlideListener listener) {
        listeners.add(listener);
    }

    public void removeSheetSlideListener(SheetSlideListener listener) {
        listeners.remove(listener);
    }

    /**
     * Keyboard shown or hidden: the sheet's content is lifted above the keyboard.
     */
    public static void onKeyBoardChanged(HwBottomSheet sheet, int keyboardHeight, boolean isShow) {
        sheet.setPadding(sheet.getPaddingLeft(), sheet.getPaddingTop(), sheet.getPaddingRight(),
                isShow ? keyboardHeight : 0);
    }

    private View getSheet() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int topFor(SheetState state) {
        View sheet = getSheet();
        int height = getHeight();
        int sheetHeight = sheet == null ? 0 : sheet.getHeight();
        switch (state) {
            case EXPANDED:
                return Math.max(heightGap, height - sheetHeight);
            case ANCHORED:
                return Math.max(topFor(SheetState.EXPANDED), (int) (height - height * anchorPoint));
            case HIDDEN:
                return height;
            default:
                return height - Math.min(sheetHeight, sheet == null ? 0 : sheet.getPaddingTop() + 1);
        }
    }

    private void changeState(SheetState state) {
        if (state == sheetState) {
            return;
        }
        SheetState previous = sheetState;
        sheetState = state;
        for (SheetSlideListener listener : new ArrayList<>(listeners)) {
            listener.onSheetStateChanged(this, previous, state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View sheet = getSheet();
        if (sheet != null && sheetState != SheetState.DRAGGING) {
            sheet.offsetTopAndBottom(topFor(sheetState) - sheet.getTop());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (pendingState != null) {
            SheetState state = pendingState;
            pendingState = null;
            changeState(state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSheet() && sheetState != SheetState.HIDDEN;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(topFor(SheetState.EXPANDED), Math.min(top, getHeight()));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            float offset = changedView.getHeight() == 0
                    ? 0f : (float) (getHeight() - top) / changedView.getHeight();
            for (SheetSlideListener listener : new ArrayList<>(listeners)) {
                listener.onSheetSlide(changedView, offset);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int top = releasedChild.getTop();
            SheetState target = SheetState.EXPANDED;
            int best = Integer.MAX_VALUE;
            for (SheetState state : new SheetState[] {
                    SheetState.EXPANDED, SheetState.ANCHORED, SheetState.HIDDEN}) {
                int distance = Math.abs(topFor(state) - top);
                if (distance < best) {
                    best = distance;
                    target = state;
                }
            }
            pendingState = target;
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target));
            postInvalidateOnAnimation();
        }
    }

    /**
     * Where the sheet rests.
     */
    public enum SheetState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    /**
     * Told as the sheet slides and when it comes to rest in a new state.
     */
    public interface SheetSlideListener {
        void onSheetSlide(View panel, float slideOffset);

        void onSheetStateChanged(View panel, SheetState previousState, SheetState newState);
    }
}
