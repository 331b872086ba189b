/*
 * Keeps a coordinated child view placed just below an AppBarLayout sibling, and accepts only the
 * vertical nested scrolls the child itself starts. The view recorded in layoutDependsOn is the one
 * that onDependentViewChanged reads.
 */
package com.hihonor.gamecenter.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class MineOverScrollBehavior extends CoordinatorLayout.Behavior<View> {
    private View mDependView;

    public MineOverScrollBehavior() {
    }

    public MineOverScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child,
                                   @NonNull View dependency) {
        // Every view offered here is stored, not just AppBarLayout ones, so the field holds the
        // most recent dependency checked.
        mDependView = dependency;
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (mDependView != null) {
            // The child's top follows the dependency's bottom edge, so moving the app bar drags
            // the child with it; true reports that the child moved.
            child.setY(mDependView.getBottom());
            return true;
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int axes, int type) {
        // Example: axes equal to SCROLL_AXIS_VERTICAL gives a nonzero AND, but a nested scroll
        // started by any other target is refused.
        return child == target && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

}
