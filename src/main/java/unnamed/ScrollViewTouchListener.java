/*
 * Forwards touch events from a view to a static handler on the nested scroll view, passing the
 * stored scroll view, the touched view and the event. The handler's result is returned as the flag
 * for whether the touch was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.gamecenter.base_ui.view.MultiListenerNestedScrollView;

public final class ScrollViewTouchListener implements View.OnTouchListener {
    public final MultiListenerNestedScrollView scrollView;

    public final int opcode;

    public ScrollViewTouchListener(MultiListenerNestedScrollView multiListenerNestedScrollView, int opcode) {
        this.opcode = opcode;
        this.scrollView = multiListenerNestedScrollView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.opcode;
        return MultiListenerNestedScrollView.handleTouch(this.scrollView, view, motionEvent);
    }
}
