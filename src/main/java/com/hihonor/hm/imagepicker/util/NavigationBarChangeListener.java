/*
 * Detects the navigation bar appearing or disappearing on an activity by comparing the decor
 * view's size with the visible display frame after each global layout. with registers the listener
 * on the content view's tree. onGlobalLayout computes the gap along the chosen axis and uses
 * isShowNavigationBar to report only changes of state.
 */
package com.hihonor.hm.imagepicker.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Description: 监听导航栏显示/隐藏; 竖直方向比较底边, 水平方向比较右边
 */
public class NavigationBarChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;

    private final View rootView;
    private final int orientation;
    /**
     * Starts false, so the first layout with a positive gap reports a show.
     */
    private boolean isShowNavigationBar;
    private OnSoftInputStateChangeListener listener;

    private NavigationBarChangeListener(View rootView, int orientation) {
        this.rootView = rootView;
        this.orientation = orientation;
    }

    public static NavigationBarChangeListener with(Activity activity, int orientation) {
        NavigationBarChangeListener changeListener =
                new NavigationBarChangeListener(activity.findViewById(android.R.id.content), orientation);
        changeListener.rootView.getViewTreeObserver().addOnGlobalLayoutListener(changeListener);
        return changeListener;
    }

    public void setListener(OnSoftInputStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        View decor = rootView.getRootView();
        // Example: vertical orientation, a decor height of 2400 and a visible bottom of 2280 give
        // a 120 px gap, which leads to onNavigationBarShow(1, 120).
        int height = orientation == ORIENTATION_VERTICAL
                ? decor.getHeight() - rect.bottom : decor.getWidth() - rect.right;
        // Only transitions fire. A gap that changes size while already shown is not reported, and
        // the state still flips when no listener is set.
        if (height > 0 && !isShowNavigationBar) {
            isShowNavigationBar = true;
            if (listener != null) {
                listener.onNavigationBarShow(orientation, height);
            }
        } else if (height <= 0 && isShowNavigationBar) {
            isShowNavigationBar = false;
            if (listener != null) {
                listener.onNavigationBarHide(orientation);
            }
        }
    }

    public interface OnSoftInputStateChangeListener {
        void onNavigationBarShow(int orientation, int height);

        void onNavigationBarHide(int orientation);
    }
}
