/*
 * A Runnable bound to one GcTopicFragment. When run, it calls autoLoadMoreIfNotScrollable for
 * index 0 and startPostponedTransition for any other index.
 */
package unnamed;

import com.hihonor.gamecenter.bu_topic.GcTopicFragment;

public final class TopicFragmentRunnable implements Runnable {
    public final GcTopicFragment descriptor;
    public final int value;

    public TopicFragmentRunnable(GcTopicFragment gcTopicFragment, int i) {
        this.value = i;
        this.descriptor = gcTopicFragment;
    }

    @Override
    public final void run() {
        int i = this.value;
        GcTopicFragment gcTopicFragment = this.descriptor;
        // Both helpers take only the fragment, so the index is the only thing that varies between
        // instances.
        switch (i) {
            case 0:
                GcTopicFragment.autoLoadMoreIfNotScrollable(gcTopicFragment);
                return;
            default:
                GcTopicFragment.startPostponedTransition(gcTopicFragment);
                return;
        }
    }
}
