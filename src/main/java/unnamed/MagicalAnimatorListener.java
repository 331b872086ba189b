/*
 * Forwards each ValueAnimator frame for an XMagicalView to one of two static update handlers, so
 * the view can attach it to an animator as an update listener.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.hihonor.gamecenter.bu_base.widget.magical.XMagicalView;

public final class MagicalAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final XMagicalView view;

    public MagicalAnimatorListener(XMagicalView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 uses the first handler and any other value the second; each call receives the
        // animator, so the handler can read its current animated value.
        switch (kind) {
            case 0:
                XMagicalView.onFirstAnimatorUpdate(view, valueAnimator);
                break;
            default:
                XMagicalView.onSecondAnimatorUpdate(view, valueAnimator);
                break;
        }
    }
}
