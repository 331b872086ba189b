/*
 * A LinearLayout bottom-tab bar; its two constructors throw RuntimeException. It also overrides
 * window-insets handling, drawing, window-focus changes, configuration changes and measuring, and
 * each of these throws as well.
 */
package hihonor.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * HwBottomNavigationView component is the bottom tab.
 * It is simple and easy to use.
 *
 */
public class HwBottomNavigationView extends LinearLayout {
    /**
     * Custom click listener of bottom tap
     */
    public interface BottemNavListener {
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs) {
        // LinearLayout has no no-argument constructor, so a Context must be passed up even though
        // the line after it throws.
        super(null);
        throw new RuntimeException("Stub!");
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**@hide*/
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        throw new RuntimeException("Stub!");
    }

    /**@hide*/
    @Override
    public void draw(Canvas canvas) {
        // Overrides draw rather than onDraw, so this covers the whole draw pass, children
        // included.
        throw new RuntimeException("Stub!");
    }

    /**@hide*/
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        throw new RuntimeException("Stub!");
    }

    /**@hide*/
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        throw new RuntimeException("Stub!");
    }

    /**@hide*/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure pass from the parent reaches this throw before any size is set.
        throw new RuntimeException("Stub!");
    }
}
