/*
 * Animator update listener that, on each update from a ValueAnimator, passes the held TextView and
 * that animator to HnRadioGroup.c for kind 0 or HnRadioGroup.d for any other kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;

public final class RadioGroupAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final TextView view;

    public RadioGroupAnimatorListener(TextView textView, int kind) {
        this.kind = kind;
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        TextView textView = this.view;
        switch (kind) {
            case 0:
                HnRadioGroup.c(textView, valueAnimator);
                return;
            default:
                HnRadioGroup.d(textView, valueAnimator);
                return;
        }
    }
}
