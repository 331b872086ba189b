/*
 * Forwards each frame of a ValueAnimator to HomePageComSubFragment.applyAnimationFrame, together
 * with the captured view and list.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment;

import java.util.ArrayList;
import java.util.List;

public final class HomePageAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final List readInfo;

    /**
     * The list comes first here, unlike the field order. It is stored by reference, so later
     * changes to it show up in later frames.
     */
    public HomePageAnimatorListener(ArrayList readInfo, View view) {
        this.view = view;
        this.readInfo = readInfo;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        List readInfo = this.readInfo;
        // The constant 300 is passed unchanged on every frame.
        HomePageComSubFragment.applyAnimationFrame(this.view, 300, readInfo, valueAnimator);
    }
}
