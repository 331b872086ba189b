/*
 * Provides one shared stat reporter for the network kit, tagged with SERVICE_TAG. It also turns
 * the strategy report map kept by ReportManager into count records. getInstance creates the shared
 * instance lazily with double-checked locking, and the volatile field lets other threads see it
 * once it is assigned. getVersionDimension reads the map when it is called, so it only includes
 * strategies that registered their report info before that call.
 */
package com.hihonor.hm.networkkit.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.common.report.StatReporter;
import com.hihonor.hm.common.report.db.entity.StatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetworkKitReporter extends StatReporter {

    public static final String SERVICE_TAG = "NetworkKit";
    private static final String TAG = "NetworkKitReporter";
    /**
     * The report type the network kit's statistics are uploaded with.
     */
    private static final int REPORT_MODE = 0;
    private static volatile NetworkKitReporter sInstance;

    public NetworkKitReporter(@NonNull Context context) {
        super(context);
    }

    public NetworkKitReporter(@NonNull Context context, @Nullable String accessId) {
        super(context, accessId);
    }

    /**
     * Only the context from the first successful call is kept. Later calls ignore their argument
     * and return the same instance.
     */
    public static NetworkKitReporter getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (NetworkKitReporter.class) {
                if (sInstance == null) {
                    sInstance = new NetworkKitReporter(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The eventId is not looked at, so every event gets REPORT_MODE, which is 0.
     */
    public static int getReportMode(@NonNull String eventId) {
        return REPORT_MODE;
    }

    @NonNull
    @Override
    protected String getServiceTag() {
        return SERVICE_TAG;
    }

    /**
     * Builds one count record per map entry, with the value written as key_value. For example, the
     * key brotli_strategy_version with the value 1.9.1 gives "brotli_strategy_version_1.9.1". A
     * null or empty map gives an empty list, never null.
     */
    public List<StatInfo> getVersionDimension(@NonNull String reportKey) {
        Map<String, Object> map = ReportManager.getInstance().getStrategyReportInfoMap();
        List<StatInfo> statInfoList = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                StatInfo versionDimenInfo = StatInfo
                        .newCount(SERVICE_TAG, reportKey, "Version",
                                entry.getKey() + "_" + entry.getValue());
                statInfoList.add(versionDimenInfo);
            }
        }
        return statInfoList;
    }
}
