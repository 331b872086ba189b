/*
 * A ViewGroup subtype with three nested listener interfaces; both constructors and the onLayout
 * override throw a RuntimeException, so it is never built or laid out.
 */
package hihonor.android.widget.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class HwRefreshLayout extends ViewGroup {

    public HwRefreshLayout(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        throw new RuntimeException("Stub!");
    }

    public HwRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * This and the two listener interfaces below are implicitly static and declare no methods.
     */
    public interface OnClickMessageListener {
    }

    public interface OnLastUpdateTimeShowListener {
    }

    public interface OnRefreshListener {
    }
}
