/*
 * A LinearLayout whose constructors throw RuntimeException; adding a child view and measuring
 * throw as well.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PreferenceLayout extends LinearLayout {
    public PreferenceLayout(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public PreferenceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads, and layout inflation, all route into this
        // three-argument form, so every way of adding a child ends here.
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure pass from the parent throws here before any size is recorded.
        throw new RuntimeException("Stub!");
    }
}
