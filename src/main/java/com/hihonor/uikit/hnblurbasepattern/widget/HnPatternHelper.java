/*
 * Binds scrolling views to a blur pattern and passes their scrolling to the pattern's
 * HnBlurController. Each bind method first hands the view to the pattern's setPaddingForView. If
 * the pattern has a controller, it then attaches a scroll listener. A RecyclerView gets an
 * OnScrollListener that calls onContentScrolled directly, while the other views get an
 * HnBlurScrollListener built with the controller and a kind code. The on*Scrolled methods all
 * forward to onContentScrolled. The fast-scroll methods turn a fraction into a scroll position or
 * a list selection.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.HnBlurScrollListener;

/**
 * 模糊布局辅助类: binds a scrolling view to a blur pattern, so the view clears the pattern's
 * containers and its scrolling updates the containers' dividers.
 */
public final class HnPatternHelper {
    private HnPatternHelper() {
    }

    public static void bindScrollView(ScrollView view, HnBlurBasePattern pattern) {
        // Scroll views and list views share kind 0, nested scroll views use 1 and web views use 2,
        // and that code is handed to HnBlurScrollListener.
        bind(view, pattern, 0);
    }

    public static void bindNestedScrollView(NestedScrollView view, HnBlurBasePattern pattern) {
        bind(view, pattern, 1);
    }

    public static void bindWebView(WebView view, HnBlurBasePattern pattern) {
        bind(view, pattern, 2);
    }

    public static void bindListView(ListView view, HnBlurBasePattern pattern) {
        bind(view, pattern, 0);
    }

    public static void bindRecyclerView(RecyclerView view, HnBlurBasePattern pattern) {
        if (view == null || pattern == null) {
            return;
        }
        pattern.setPaddingForView(view);
        HnBlurController controller = pattern.getBlurController();
        if (controller != null) {
            // addOnScrollListener adds to the RecyclerView's listeners instead of replacing them,
            // so binding the same view twice leaves two listeners notifying the controller.
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    controller.onContentScrolled(recyclerView);
                }
            });
        }
    }

    private static void bind(View view, HnBlurBasePattern pattern, int kind) {
        if (view == null || pattern == null) {
            return;
        }
        pattern.setPaddingForView(view);
        HnBlurController controller = pattern.getBlurController();
        if (controller != null) {
            // setOnScrollChangeListener replaces any listener already set on the view, and a later
            // call by other code would drop the blur updates.
            view.setOnScrollChangeListener(new HnBlurScrollListener(controller, kind));
        }
    }

    /**
     * Scroll of a bound scroll or list view.
     */
    public static void onScrollViewScrolled(HnBlurController controller, View view, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
        // onContentScrolled works from canScrollVertically on the view, not from these offsets.
        controller.onContentScrolled(view);
    }

    /**
     * Scroll of a bound nested scroll view.
     */
    public static void onNestedScrollViewScrolled(HnBlurController controller, View view, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
        controller.onContentScrolled(view);
    }

    /**
     * Scroll of a bound web view.
     */
    public static void onWebViewScrolled(HnBlurController controller, View view, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
        controller.onContentScrolled(view);
    }

    public static void onScrollViewFastScroll(ScrollView view, int position, int total,
            float fraction) {
        View child = view.getChildAt(0);
        if (child != null) {
            // Maps the fraction onto the scrollable range: a 3000 px child in a 1000 px view at
            // fraction 0.5 scrolls to y 1000, and the cast truncates toward zero.
            view.scrollTo(0, (int) ((child.getHeight() - view.getHeight()) * fraction));
        }
    }

    public static void onListViewFastScroll(AbsListView view, int position, int total,
            float fraction) {
        // Selects the item at that fraction of the last index: 101 items at fraction 0.25 select
        // item 25.
        view.setSelection((int) ((view.getCount() - 1) * fraction));
    }
}
