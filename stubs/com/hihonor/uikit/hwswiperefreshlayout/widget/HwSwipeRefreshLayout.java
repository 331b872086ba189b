package com.hihonor.uikit.hwswiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for the UI kit's HwSwipeRefreshLayout: androidx' pull-to-refresh layout that asks a
 * {@link Callback} whether a pull may start and tells it when a refresh starts; the owner ends the
 * refresh with {@link #notifyRefreshStatusEnd()}. Its header view sits behind the indicator.
 */
public class HwSwipeRefreshLayout extends SwipeRefreshLayout {
    private Callback callback;
    private boolean showText = true;

    public HwSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (callback != null) {
                callback.onRefreshStart();
            }
            // A callback that does not wait for the load ends the refresh at once.
            if (callback == null || !callback.needToWait()) {
                setRefreshing(false);
            }
        });
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Adds the refresh header (hwswiperefreshlayout_headview) after the content, so the content
     * stays the layout's scrolling target.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        HwRefreshHeadView headView = new HwRefreshHeadView(getContext());
        headView.setId(com.hihonor.gamecenter.R.id.hwswiperefreshlayout_headview);
        addView(headView);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void notifyRefreshStatusEnd() {
        setRefreshing(false);
    }

    /**
     * Starts the refresh indicator that far below the top, below a header laid over the content.
     */
    public void setRefreshLayoutTopDistance(int distance) {
        setProgressViewOffset(false, distance - getProgressCircleDiameter(),
                distance + getProgressCircleDiameter());
    }

    /**
     * Switches the pull gesture off (while the content is away from its top) or back on.
     */
    public void setSwipeRefreshLayoutDisabled(boolean disabled) {
        setEnabled(!disabled);
    }

    public void setIsShowText(boolean isShowText) {
        showText = isShowText;
    }

    public void setProgressBarColor(int color) {
        setColorSchemeColors(color);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (callback != null && !callback.isEnabled()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * What the layout asks and tells its owner about a refresh.
     */
    public interface Callback {
        boolean isEnabled();

        boolean needToWait();

        void onRefreshStart();

        void onScrollUp();
    }
}
