/*
 * Static helpers that mark a JobInfo builder as expedited and cast an arbitrary object to
 * OutcomeReceiver.
 */
package unnamed;

import android.app.job.JobInfo;
import android.os.OutcomeReceiver;

public final class JobOutcomeHelper {
    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }
}
