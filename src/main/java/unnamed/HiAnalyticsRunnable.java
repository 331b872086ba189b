/*
 * Stateless task whose run only calls the static method e on i3.
 */
package unnamed;

public final class HiAnalyticsRunnable implements com.hihonor.hianalytics.threads.a {
    @Override
    public final void run() {
        com.hihonor.hianalytics.hnha.i3.e();
    }
}
