/*
 * Function1 that passes a response and the captured CommunityReportActivity to a static handler.
 * Kind 0 sends a ReportReasonListResp to onReportReasonListChanged; any other kind sends a
 * CommunityBaseResp to onReportResultChanged.
 */
package unnamed;

import com.hihonor.bu_community.forum.report.CommunityReportActivity;
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp;
import com.hihonor.gamecenter.base_net.response.ReportReasonListResp;

import kotlin.jvm.functions.Function1;

// Обработчики ответов экрана жалобы: список причин (kind 0) и результат отправки.
public final class ReportResultCallback implements Function1 {

    public final int kind;
    public final CommunityReportActivity activity;

    public ReportResultCallback(CommunityReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns whatever the handler returns; the response type must match kind, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return CommunityReportActivity.onReportReasonListChanged(activity, (ReportReasonListResp) o);
            default:
                return CommunityReportActivity.onReportResultChanged(activity, (CommunityBaseResp) o);
        }
    }
}
