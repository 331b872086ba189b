/*
 * Passes every layout change of the observed view, together with its new and old bounds, to a
 * static method of the carousel layout manager it was built with.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;

    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View child, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                // The arguments keep the listener's own order: the child, the new left, top, right
                // and bottom, then the old four.
                CarouselLayoutManager.b(layoutManager, child, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                CarouselLayoutManager.b(layoutManager, child, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }
}
