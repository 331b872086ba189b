/*
 * One ValueAnimator update listener shared by several custom views. It keeps a view and a
 * selector, and on each frame passes the animator to the static update method of that view's
 * class. The selector and the view's real class must agree, because each case casts the stored
 * View to a specific type.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.hihonor.gamecenter.base_ui.layout.SuperSwipeRefreshLayout;
import com.hihonor.gamecenter.base_ui.view.LightningView;
import com.hihonor.gamecenter.base_ui.view.SimpleScrollLightningView;
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets.GameLoadingView;

public final class AnimatorUpdateDispatch implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final int selector;

    public AnimatorUpdateDispatch(View view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Cases 0 to 6 are explicit; any other selector is treated as a GameLoadingView.
        switch (this.selector) {
            case 0:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) this.view, valueAnimator);
                return;
            case 1:
                DrawerLayoutUtils.a((DrawerLayout) this.view, valueAnimator);
                return;
            case 2:
                SuperSwipeRefreshLayout.onRefreshAnimationUpdate((SuperSwipeRefreshLayout) this.view, valueAnimator);
                return;
            case 3:
                LightningView.updateGradientTranslation((LightningView) this.view, valueAnimator);
                return;
            case 4:
                SimpleScrollLightningView.onAnimationUpdate((SimpleScrollLightningView) this.view, valueAnimator);
                return;
            case 5:
                // Unlike the other cases, this handler takes the animator first and receives the
                // plain View with no cast.
                FoldTextView.applyAnimatedHeight(valueAnimator, this.view);
                return;
            case 6:
                GlowingCardView.onGlowAnimationUpdate((GlowingCardView) this.view, valueAnimator);
                return;
            default:
                GameLoadingView.dispatchProgressUpdate((GameLoadingView) this.view, valueAnimator);
                return;
        }
    }
}
