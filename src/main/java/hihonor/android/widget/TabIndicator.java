/*
 * A LinearLayout subtype that overrides measuring, selection and configuration-change handling;
 * every constructor and override here throws a RuntimeException, so none of these paths completes.
 */
package hihonor.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabIndicator extends LinearLayout {

    public TabIndicator(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void setSelected(boolean selected) {
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        throw new RuntimeException("Stub!");
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

}
