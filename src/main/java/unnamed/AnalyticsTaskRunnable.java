/*
 * Wraps one of five deferred operations as a Task so it can run later on whatever executes Task
 * objects. Two untyped slots hold the arguments, and their meaning depends on the variant: 0 to 3
 * read first as an HnhaEventSender and second as a List of events, while the default reads them as
 * an Intent and a Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.hihonor.hianalytics.hnha.HnhaEventSender;
import com.hihonor.hianalytics.receiver.AnalyticsCloudConfigReceiver;
import com.hihonor.hianalytics.threads.Task;

import java.util.List;

public final class AnalyticsTaskRunnable implements Task {

    // selects which call run() makes
    public final int variant;
    public final Object first;
    public final Object second;

    public AnalyticsTaskRunnable(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                HnhaEventSender.uploadEvents((HnhaEventSender) this.first, (List) this.second);
                return;
            case 1:
                HnhaEventSender.storeEvents((HnhaEventSender) this.first, (List) this.second);
                return;
            case 2:
                HnhaEventSender.removeEvents((HnhaEventSender) this.first, (List) this.second);
                return;
            case 3:
                HnhaEventSender.retryEvents((HnhaEventSender) this.first, (List) this.second);
                return;
            default:
                // The order is swapped here: second is cast to Context and first to Intent, so a
                // caller building this variant must store them that way round.
                AnalyticsCloudConfigReceiver.handleReceive((Context) this.second, (Intent) this.first);
                return;
        }
    }
}
