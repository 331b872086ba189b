/*
 * Vertical form of the over-scroll bounce decorator. It gives the base class factories for Y-axis
 * motion and animation attributes, plus methods that move the view along Y, so drags past the edge
 * and the spring-back both act on translationY. MotionAttributesVertical compares the current
 * touch point with the oldest batched sample to get the drag delta and direction.
 * AnimationAttributesVertical animates View.TRANSLATION_Y starting from the current translation,
 * with the view height as the maximum offset.
 */
package com.hihonor.gamecenter.com_utils.overscroll;

import android.view.MotionEvent;
import android.view.View;

public class VerticalOverScrollBounceEffectDecorator extends OverScrollBounceEffectDecoratorBase {
    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        // Defaults are a drag ratio of 1.0 in both directions and a decelerate factor of -2.0.
        this(adapter, 1.0f, 1.0f, -2.0f);
    }

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, float dragRatioForward, float dragRatioBackward, float decelerateFactor) {
        // The base constructor takes the decelerate factor before the two drag ratios, so the
        // arguments are reordered here.
        super(adapter, decelerateFactor, dragRatioForward, dragRatioBackward);
    }

    @Override
    protected AnimationAttributes createAnimationAttributes() {
        return new AnimationAttributesVertical();
    }

    @Override
    protected MotionAttributes createMotionAttributes() {
        return new MotionAttributesVertical();
    }

    @Override
    protected void translateView(View view, float offset) {
        view.setTranslationY(offset);
    }

    @Override
    protected void translateViewAndEvent(View view, float offset, MotionEvent motionEvent) {
        view.setTranslationY(offset);
        // Shifts the event so pointer 0's Y equals the new offset. For example, y=300 and
        // offset=40 give a shift of -260, leaving y=40.
        motionEvent.offsetLocation(0.0f, offset - motionEvent.getY(0));
    }

    protected static class AnimationAttributesVertical extends AnimationAttributes {
        public AnimationAttributesVertical() {
            this.mProperty = View.TRANSLATION_Y;
        }

        @Override
        protected void init(View view) {
            this.mAbsOffset = view.getTranslationY();
            // The view's full height caps how far the bounce animation may translate.
            this.mMaxOffset = view.getHeight();
        }
    }

    protected static class MotionAttributesVertical extends MotionAttributes {
        protected MotionAttributesVertical() {
        }

        @Override
        public boolean init(View view, MotionEvent motionEvent) {
            boolean isDownward = false;
            // A delta needs at least one historical sample, so a move event with no batched
            // history is rejected.
            if (motionEvent.getHistorySize() == 0) {
                return false;
            }
            // The delta runs from the oldest historical Y of pointer 0 to its current Y.
            float y = motionEvent.getY(0) - motionEvent.getHistoricalY(0, 0);
            // a mostly horizontal move is not a vertical over-scroll
            if (Math.abs(motionEvent.getX(0) - motionEvent.getHistoricalX(0, 0)) > Math.abs(y)) {
                return false;
            }
            this.mAbsOffset = view.getTranslationY();
            this.mDeltaOffset = y;
            // Only a positive delta (finger moving down) counts as downward. A zero delta is
            // treated as upward.
            if (y > 0.0f) {
                isDownward = true;
            }
            this.mDir = isDownward;
            return true;
        }
    }
}
