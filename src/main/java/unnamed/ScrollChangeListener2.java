/*
 * Scroll-change listener that forwards current and previous scroll offsets to a static handler on
 * either MultiListenerNestedScrollView or GcTopicFragment. The target is held as Object and cast
 * on each event, so caseId and the target's type must match when the listener is built.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_ui.view.MultiListenerNestedScrollView;
import com.hihonor.gamecenter.bu_topic.GcTopicFragment;

public final class ScrollChangeListener2 implements View.OnScrollChangeListener {
    /**
     * Left untyped so one class can serve both kinds of target; its actual type is implied by
     * caseId.
     */
    public final Object target;
    public final int caseId;

    public ScrollChangeListener2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int caseId = this.caseId;
        Object target = this.target;
        // caseId 0, 1 and 2 all take the scroll-view path, and any other value, for example 3,
        // takes the fragment path. A target of the wrong type throws ClassCastException at the
        // cast.
        switch (caseId) {
            case 0:
                MultiListenerNestedScrollView.handleScrollChange((MultiListenerNestedScrollView) target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            case 1:
                MultiListenerNestedScrollView.handleScrollChange((MultiListenerNestedScrollView) target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            case 2:
                MultiListenerNestedScrollView.handleScrollChange((MultiListenerNestedScrollView) target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            default:
                GcTopicFragment.handleScrollChange((GcTopicFragment) target, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
        }
    }
}
