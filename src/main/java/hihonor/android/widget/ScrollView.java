/*
 * Shares its simple name with the platform ScrollView, so the superclass is fully qualified; both
 * constructors throw RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The HwScrollView component can help you use the overscroll.
 *
 */
public class ScrollView extends android.widget.ScrollView {
    public ScrollView(Context context, AttributeSet attrs) {
        // ScrollView has no no-argument constructor, hence the null Context.
        super(null);
        throw new RuntimeException("Stub!");
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
