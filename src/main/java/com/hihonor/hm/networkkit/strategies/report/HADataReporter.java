/*
 * Listens for DNS events and turns two kinds of them into statistics records through the
 * StatReporter base class. onEvent is the single entry point: it checks its inputs, picks the
 * event type and hands off to a private commit method. That method logs a debug line, builds a
 * committer for the event's id, adds count fields taken from the DnsData and the statInfo map, and
 * commits it. getServiceTag supplies the base class's service tag.
 */
package com.hihonor.hm.networkkit.strategies.report;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.hihonor.hm.common.report.StatReporter;
import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.net.NetworkUtils;
import com.hihonor.hm.httpdns.sa.DnsEventListener;
import com.hihonor.hm.httpdns.sa.EventType;
import com.hihonor.hm.networkkit.util.NKLogger;

import java.util.Map;

/**
 * 通用上报模块
 */
public class HADataReporter extends StatReporter implements DnsEventListener {
    private static final String TAG = "HADataReporter";
    private static final String SERVICE_TAG = "DnsStrategy";
    public static final int DEFAULT_INTERVAL_DAYS = 10;
    // 解析成功网络请求打点数据
    private static final String EVENT_DNS_ANALYSIS = "885601011017";
    // DNS 服务异常打点事件
    private static final String EVENT_DNS_SERVICE_FAIL = "885601011018";

    public HADataReporter(@NonNull Context context) {
        this(context, DEFAULT_INTERVAL_DAYS);
    }

    public HADataReporter(@NonNull Context context,
                          @IntRange(from = 1, to = 365) int intervalDays) {
        this(context, intervalDays, null);
    }

    public HADataReporter(@NonNull Context context,
                          @IntRange(from = 1, to = 365) int intervalDays,
                          String configTag) {
        super(context, configTag);

    }

    @NonNull
    @Override
    protected String getServiceTag() {
        return SERVICE_TAG;
    }

    @Deprecated
    public void reportNow() {
    }

    /**
     * DnsEventListener implements
     */

    @Override
    public void onEvent(EventType eventType,
                        DnsData data,
                        Map<String, Object> statInfo) {
        // If data or statInfo is null, nothing is logged or committed. Only ANALYSIS and
        // DNS_SERVICE_FAILURE lead to a commit; every other event type is ignored.
        if (data != null && statInfo != null) {
            switch (eventType) {
                case ANALYSIS:
                    commitAnalysis(data, statInfo);
                    break;
                case DNS_SERVICE_FAILURE:
                    commitServiceFailure(data, statInfo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打点：DnsService 请求失败
     *
     * @param dnsData  解析结果体
     * @param statInfo 统计附加信息
     */
    private void commitServiceFailure(@NonNull DnsData dnsData,
                                      @NonNull Map<String, Object> statInfo) {
        NKLogger.d(TAG, "[commitServiceFailure]: record dns service fail, host="
                + dnsData.getHost() + ", type=" + dnsData.getType());
        // NetworkType here is String.valueOf of the raw map entry, so a missing key is recorded as
        // "null" and an Integer as its digits, unlike the network name used in commitAnalysis;
        // getType() + "" turns the type into text.
        newCommitter(EVENT_DNS_SERVICE_FAIL)
                .addCountStat("Host", dnsData.getHost())
                .addCountStat("DnsService", dnsData.getType() + "")
                .addCountStat("NetworkType",
                        String.valueOf(
                                statInfo.get("network_type")
                        )
                )
                .commit();
    }

    /**
     * 打点：DNS 解析结果
     *
     * @param dnsData  解析结果体
     * @param statInfo 统计附加信息
     */
    private void commitAnalysis(@NonNull DnsData dnsData,
                                @NonNull Map<String, Object> statInfo) {
        NKLogger.d(TAG, "[commitAnalysis]: record dns analysis: " + dnsData.getHost());
        // Stays "Unknown" when network_type is absent or not an Integer, since only an Integer can
        // be mapped to a network name.
        String networkType = "Unknown";
        Object type = statInfo.get("network_type");
        if (type instanceof Integer) {
            networkType = NetworkUtils.getNetworkNameByType((Integer) type);
        }
        // Source is "Cache" for cached results and "DnsService" otherwise.
        newCommitter(EVENT_DNS_ANALYSIS)
                .addCountStat("Host", dnsData.getHost())
                .addCountStat("Source",
                        dnsData.isFromCache() ? "Cache" : "DnsService")
                .addCountStat("DnsService", dnsData.getType() + "")
                .addCountStat("ServiceIp", dnsData.getServerIp())
                .addCountStat("NetworkType", networkType)
                .commit();
    }
}
