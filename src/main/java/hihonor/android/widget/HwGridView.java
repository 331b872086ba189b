package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The HwGridView component can help you make GridView easy and efficient
 * by only a single line of code in xml or code.
 *
 */
public class HwGridView extends GridView {
    /**
     * The DeleteAnimatorCallback Interface
     */
    public interface DeleteAnimatorCallback {
    }

    /**
     * Inflation from XML uses this constructor, which always throws after GridView is built with a
     * null Context.
     */
    public HwGridView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyle argument is never used.
     */
    public HwGridView(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
