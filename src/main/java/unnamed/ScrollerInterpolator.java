package unnamed;

import android.view.animation.Interpolator;

import com.hihonor.picture.lib.widget.MScroller;

/**
 * A stateless adapter that lets MScroller's curve serve as a view animation Interpolator.
 */
public final class ScrollerInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return MScroller.interpolate(input);
    }
}
