/*
 * Sends touch events from one of two switches to the matching static handler on GcFloatActivity,
 * passing along the captured activity, the view and the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity;

public final class GcFloatTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the GC float switch handler. Any other value selects the activity dialog switch
     * handler.
     */
    public final int selector;
    public final GcFloatActivity activity;

    public GcFloatTouchListener(GcFloatActivity gcFloatActivity, int selector) {
        this.selector = selector;
        this.activity = gcFloatActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int selector = this.selector;
        GcFloatActivity gcFloatActivity = this.activity;
        switch (selector) {
            case 0:
                // The handler's boolean is returned unchanged. Under View.OnTouchListener,
                // returning true marks the event as consumed.
                return GcFloatActivity.onGcFloatSwitchTouch(gcFloatActivity, view, motionEvent);
            default:
                return GcFloatActivity.onActivityDialogSwitchTouch(gcFloatActivity, view, motionEvent);
        }
    }
}
