/*
 * A FrameLayout subtype that overrides the single-argument addView; both constructors and that
 * override throw a RuntimeException.
 */
package hihonor.android.widget.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class HwSharePreview extends FrameLayout {

    public HwSharePreview(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    public void addView(View view) {
        throw new RuntimeException("Stub!");
    }

    public HwSharePreview(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

}
