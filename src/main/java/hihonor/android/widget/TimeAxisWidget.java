/*
 * A LinearLayout subtype that overrides the inflation-finished callback and the two accessibility
 * hooks; both constructors and all three overrides throw a RuntimeException, so none of these
 * steps completes.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

public class TimeAxisWidget extends LinearLayout {
    /**
     * Static nested, so new TimeAxisWidget.Builder() works without a widget instance; it declares
     * no members and uses the implicit public constructor.
     */
    public static class Builder {
    }

    public TimeAxisWidget(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void onFinishInflate() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        throw new RuntimeException("Stub!");
    }

    public TimeAxisWidget(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }


}
