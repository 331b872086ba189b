/*
 * One window-insets listener shared by three kinds of owner: a base activity, a full-screen video
 * fragment and a blur pattern widget. onApplyWindowInsets returns whatever the owner's static
 * handler returns, so the framework receives that result rather than the incoming insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.bu_base.videoplayer.NewFullScreenVideoFragment;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    // Selects which handler is called.
    public final int type;
    /**
     * Untyped so one field can hold any of the three owners; the type must agree with the owner's
     * class, or the cast throws ClassCastException.
     */
    public final Object owner;

    public WindowInsetsListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                return BaseUIActivity.applyWindowInsets((BaseUIActivity) owner, view, windowInsets);
            case 1:
                return NewFullScreenVideoFragment.applyWindowInsets((NewFullScreenVideoFragment) owner, view, windowInsets);
            default:
                return HnBlurBasePattern.applyWindowInsets((HnBlurBasePattern) owner, view, windowInsets);
        }
    }
}
