/*
 * An animator update listener that, on each frame of a ValueAnimator, passes the animator into
 * LottileAnimatorUtil for a LottieAnimationView. Index 0 uses updateCloseProgress and any other
 * index uses updateOpenProgress, so the close and open directions each need their own instance.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.gamecenter.com_utils.utils.LottileAnimatorUtil;

public final class IndexedLottieUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int caseIndex;

    public final LottieAnimationView objA;

    public IndexedLottieUpdateListener(LottieAnimationView lottieAnimationView, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = lottieAnimationView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int caseIndex = this.caseIndex;

        LottieAnimationView lottieAnimationView = this.objA;
        switch (caseIndex) {
            case 0:
                LottileAnimatorUtil.updateCloseProgress(lottieAnimationView, animator);
                break;
            default:
                LottileAnimatorUtil.updateOpenProgress(lottieAnimationView, animator);
                break;
        }
    }
}
