/*
 * Subclasses the platform ExpandableListView under the same simple name, which is why the
 * superclass name is fully qualified. Both constructors, the window-insets handler and both
 * drawing callbacks throw RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.WindowInsets;

/**
 * Extended structure of ExpandableListView provides function of adding
 * scrollbar for ExpandableListView.
 *
 */
public class ExpandableListView extends android.widget.ExpandableListView {
    public ExpandableListView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public ExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Overrides View's protected onDraw as public, which Java allows because an override may widen
     * access.
     */
    @Override
    public void onDraw(Canvas canvas) {
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Android's View.draw calls onDraw for the view's own content and then dispatchDraw for
        // its children, so a draw pass stops at the first of the two.
        throw new RuntimeException("Stub!");
    }
}
