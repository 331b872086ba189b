package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Listeners will receive events on a user pull-down gesture of this HwSwipeRefreshLayout.
 *
 */
public class HwSwipeRefreshLayout extends FrameLayout {
    /**
     * Classes that ye want to be notified when the swipe gesture correctly triggers a refresh should
     * implement this interface.
     */
    public interface Callback {
    }

    /**
     * Construction always throws after FrameLayout gets a null Context.
     */
    public HwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyle argument is unused, and the outcome matches the two-argument form.
     */
    public HwSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
