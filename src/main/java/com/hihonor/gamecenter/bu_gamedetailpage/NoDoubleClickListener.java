package com.hihonor.gamecenter.bu_gamedetailpage;

import android.os.SystemClock;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

/**
 * Avoid unsafe operations caused by multiple clicks
 */
@NBSInstrumented
public abstract class NoDoubleClickListener implements View.OnClickListener {
    /**
     * Times are kept per view id, so one listener shared by several views throttles each view
     * separately. A plain HashMap is enough because clicks arrive on the main thread.
     */
    private final HashMap<Integer, Long> lastClickTimes = new HashMap<>();

    protected abstract void onSafeClick();

    /**
     * Calls {@link #onSafeClick()} unless the same view was clicked within the last 10ms.
     *
     * @param view clicked view. The view id is used as the key in {@link #lastClickTimes}.
     */
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id != View.NO_ID) {
            long currentTime = SystemClock.elapsedRealtime();
            Long lastTime = lastClickTimes.get(id);
            //If the time interval between the two clicks is longer than 10ms, it is considered that they cannot be clicked at the same time.
            if ((lastTime == null) || (Math.abs(currentTime - lastTime) > 10L)) {
                lastClickTimes.put(id, currentTime);
                onSafeClick();
            }
        } else {
            // A view without an id has no key, so it is never throttled.
            onSafeClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
