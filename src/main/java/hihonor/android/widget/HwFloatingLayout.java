package hihonor.android.widget;

import android.widget.FrameLayout;

/**
 * HwFloatingLayout
 * FloatingActionButton Z-axis follows different listView asLayouttransitions
 *
 */
public class HwFloatingLayout extends FrameLayout {
    /**
     * This protected constructor passes a null Context to FrameLayout and does not throw. Only
     * subclasses and this package can call it.
     */
    protected HwFloatingLayout() {
        super(null);
    }
}
