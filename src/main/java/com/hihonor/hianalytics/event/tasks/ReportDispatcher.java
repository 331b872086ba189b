package com.hihonor.hianalytics.event.tasks;

import com.hihonor.hianalytics.HaLogger;

/**
 * Hands report requests to the upload channel. Analytics uploads are not rebuilt, so a request
 * is only logged.
 */
public class ReportDispatcher {
    private static final ReportDispatcher INSTANCE = new ReportDispatcher();

    public static ReportDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchReport(String tag, String type, boolean isNewMode, boolean isReportAll, String from) {
        HaLogger.debug("ReportDispatcher", "dispatchReport tag=" + tag + ",type=" + type + ",isNewMode="
                + isNewMode + ",isReportAll=" + isReportAll + ",from=" + from);
    }
}
