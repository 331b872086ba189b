/*
 * Binds an AttributionInstanceImpl to one EventBean as a Runnable, so work for that event can run
 * later on another thread or queue. run() calls one of two static tasks, chosen by the mode, with
 * the reporter and the event.
 */
package unnamed;

import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventBean;
import com.hihonor.gamecenter.attributionsdk.internal.AttributionInstanceImpl;

public final class EventReportRunnable implements Runnable {
    public final EventBean event;
    // selects which event task run() invokes
    public final int mode;
    public final AttributionInstanceImpl reporter;

    public EventReportRunnable(AttributionInstanceImpl attributionInstanceImpl, EventBean eventBean, int mode) {
        this.mode = mode;
        this.reporter = attributionInstanceImpl;
        this.event = eventBean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        EventBean eventBean = this.event;
        AttributionInstanceImpl attributionInstanceImpl = this.reporter;
        // Only mode 0 runs the first task, and any other mode, for example 1 or 5, runs the
        // second.
        switch (mode) {
            case 0:
                AttributionInstanceImpl.runFirstEventTask(attributionInstanceImpl, eventBean);
                return;
            default:
                AttributionInstanceImpl.runSecondEventTask(attributionInstanceImpl, eventBean);
                return;
        }
    }
}
