/*
 * Forwards touch events from a view to one of two static touch handlers on AiSearchActivity,
 * chosen by the type fixed at construction, and returns that handler's result as the consumed
 * flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;

public final class AiSearchTouchListener implements View.OnTouchListener {
    // Selects which handler is called.
    public final int type;
    public final AiSearchActivity activity;

    public AiSearchTouchListener(AiSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        AiSearchActivity activity = this.activity;
        // Only 0 picks the primary handler; every other value, including negative ones, falls to
        // the secondary handler.
        switch (type) {
            case 0:
                return AiSearchActivity.onPrimaryTouch(activity, view, motionEvent);
            default:
                return AiSearchActivity.onSecondaryTouch(activity, view, motionEvent);
        }
    }
}
