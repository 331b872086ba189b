package hihonor.android.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The platform's swipe layout as compiled against: its listener types; the layout itself throws,
 * like the other classes of this package.
 */
public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context) {
        super(context);
        throw new RuntimeException("Stub!");
    }

    public interface SwipeListener {
    }

    public interface OnLayout {
    }
}
