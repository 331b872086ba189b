package hihonor.android.widget;

import android.widget.RelativeLayout;

/**
 * Common layout for individual view which support expand
 *
 */
public class HwImmersiveMode extends RelativeLayout {
    /**
     * This protected constructor gives RelativeLayout a null Context and does not throw. It is
     * reachable only from subclasses or this package.
     */
    protected HwImmersiveMode() {
        super(null);
    }
}
