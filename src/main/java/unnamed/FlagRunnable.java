/*
 * Analytics task that passes a stored HnhaNameUtils instance and a boolean to applyInitFlag when
 * kind is 0, and to applyStartFlag for any other kind.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.HnhaNameUtils;
import com.hihonor.hianalytics.threads.AnalyticsTask;

// Задача аналитики, передающая флаг в один из двух обработчиков по kind.
public final class FlagRunnable implements AnalyticsTask {

    public final int kind;
    public final HnhaNameUtils connection;
    public final boolean flag;

    /**
     * The boolean is copied when the task is built, so later changes by the caller do not reach
     * run.
     */
    public FlagRunnable(HnhaNameUtils connection, boolean flag, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HnhaNameUtils.applyInitFlag(connection, flag);
                return;
            default:
                HnhaNameUtils.applyStartFlag(connection, flag);
                return;
        }
    }
}
