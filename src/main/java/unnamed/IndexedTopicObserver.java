/*
 * A LiveData observer that feeds startup events into a GcTopicFragment. Index 0 expects
 * BootStartupResultEvent values and calls onBootStartup; any other index expects
 * AccountInfoFinishEvent values and calls onAccountInfoFinished. If an instance observes a source
 * that emits the other event type, the cast fails with ClassCastException on the first change.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent;
import com.hihonor.gamecenter.bu_topic.GcTopicFragment;

public final class IndexedTopicObserver implements Observer {
    public final int caseIndex;
    public final GcTopicFragment objA;

    public IndexedTopicObserver(GcTopicFragment gcTopicFragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = gcTopicFragment;
    }

    @Override
    public final void onChanged(Object event) {
        int caseIndex = this.caseIndex;

        GcTopicFragment objA = this.objA;
        switch (caseIndex) {
            case 0:
                GcTopicFragment.onBootStartup(objA, (BootStartupResultEvent) event);
                break;
            default:
                GcTopicFragment.onAccountInfoFinished(objA, (AccountInfoFinishEvent) event);
                break;
        }
    }
}
