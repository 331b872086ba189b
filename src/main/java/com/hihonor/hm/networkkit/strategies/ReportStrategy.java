/*
 * Times HTTP calls passing through the network strategy chain and reports each one as a tracking
 * event. The constructor sets up global tracking: it installs a HiAnalytics channel as the only
 * entry in the static Tracker.channels list, enables tracking and initialises it with file storage
 * and an auto-report strategy. intercept forwards the request; if forwarding fails with an
 * IOException, it builds a failure event and rethrows. reportResponse builds a success event from
 * the timestamps OkHttp records on the response. Because the channel list is static, building
 * another ReportStrategy replaces it for the whole process.
 */
package com.hihonor.hm.networkkit.strategies;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.report.ReportManager;
import com.hihonor.hm.networkkit.strategies.config.ReportStrategyConfig;
import com.hihonor.hm.networkkit.util.NKLogger;
import com.hihonor.hm.tracker.TrackEvent;
import com.hihonor.hm.tracker.Tracker;
import com.hihonor.hm.tracker.api.ITrackChannel;
import com.hihonor.hm.tracker.hianalytics.HiAnalyticsTrackChannel;
import com.hihonor.hm.tracker.hianalytics.HiAnalyticsTrackConfig;
import com.hihonor.hm.tracking.kit.storage.TrackingFileStorage;
import com.hihonor.hm.tracking.kit.strategy.AutoReportStrategy;
import com.hihonor.hm.tracking.kit.util.EventTrackingUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReportStrategy extends AbsNetworkStrategy {
    private final Context context;
    private ReportStrategyConfig config;

    /**
     * config was just set to null, so both ternaries below take their first branch.
     */
    public ReportStrategy(Context context) {
        this.context = context;
        this.config = null;
        HiAnalyticsTrackConfig trackConfig = new HiAnalyticsTrackConfig.Builder()
                .setServerUrl("https://metrics.example:443")
                .setConfigTag("default_config_tag")
                .setAppId("com.example.app")
                .setInstanceType(0)
                .build();
        // This overwrites the process-wide channel list rather than appending to it, so any
        // channel registered earlier is dropped.
        Tracker.channels = Arrays.asList(new ITrackChannel[]{new HiAnalyticsTrackChannel(context, trackConfig)});
        EventTrackingUtil.setEnabled(true);
        TrackingFileStorage storage = config == null ? new TrackingFileStorage(context) : new TrackingFileStorage(context);
        // The same storage instance goes to both the tracking utility and the auto-report
        // strategy, so both work on one event store.
        EventTrackingUtil.init(storage,
                config == null ? new AutoReportStrategy(context, storage) : new AutoReportStrategy(context, storage));
    }

    @Override public String getName() {
        return "report";
    }

    @Override public int getPosition() {
        return 20;
    }

    @NonNull @Override public Response intercept(@NonNull Interceptor.Chain chain, @NonNull Request request) throws IOException {
        String serverUrl = request.url().toString();
        // LinkedHashMap keeps insertion order, so the reported fields come out in the order they
        // are put.
        Map<String, Object> publicInfo = new LinkedHashMap<>();
        try {
            long startRequestTime = System.currentTimeMillis();
            publicInfo.put("start_req_time", startRequestTime);
            // The start time is recorded before proceeding, so a failure event still carries it
            // even though no end time was added.
            Response response = chain.proceed(request);
            publicInfo.put("end_req_time", System.currentTimeMillis());
            return response;
        } catch (IOException e) {
            NKLogger.e("ReportStrategy", "proceed IOException");
            // The inner try means a failure while reporting is only logged, and the original
            // IOException is still rethrown below.
            try {
                ReportManager.getInstance().putContextInfo(context, publicInfo);
                ReportManager.getInstance().putCommonInfo(publicInfo);
                publicInfo.put("server_url", serverUrl);

                // Examples: an IOException with message "timeout" gives "java.io.IOException:
                // timeout". An empty message with a cause gives the cause's toString(). An empty
                // message with no cause leaves null, which is stored as is.
                String exceptionMsg = null;
                if (TextUtils.isEmpty(e.getMessage())) {
                    if (e.getCause() != null) {
                        exceptionMsg = e.getCause().toString();
                    }
                } else {
                    exceptionMsg = e.toString();
                }
                publicInfo.put("exception_msg", exceptionMsg);
                EventTrackingUtil.track(
                        new TrackEvent("885601010010", "", publicInfo));
            } catch (Exception ex) {
                NKLogger.e("ReportStrategy", ex.toString());
            }
            // Rethrowing the same exception lets the rest of the chain see the real network
            // failure.
            throw e;
        }
    }

    /**
     * The result is built only from the response, so it is independent of intercept's timing. For
     * example, sent at 1000 ms and received at 1250 ms gives rtt 250. Every exception is caught
     * and logged, and the response is always returned unchanged.
     */
    @NonNull @Override public Response reportResponse(@NonNull Response response) throws IOException {
        try {
            Map<String, Object> publicInfo = new LinkedHashMap<>();
            ReportManager.getInstance().putContextInfo(context, publicInfo);
            ReportManager.getInstance().putCommonInfo(publicInfo);
            long sendRequestTime = response.sentRequestAtMillis();
            long receivedResponseTime = response.receivedResponseAtMillis();
            publicInfo.put("start_req_time", sendRequestTime);
            publicInfo.put("end_req_time", receivedResponseTime);
            publicInfo.put("rtt", receivedResponseTime - sendRequestTime);
            publicInfo.put("protocol", response.protocol().toString());
            // These three flags are always reported as false by this path.
            publicInfo.put("is_cache_data", Boolean.FALSE);
            publicInfo.put("grs_new_url", Boolean.FALSE);
            publicInfo.put("auth_is_expired", Boolean.FALSE);
            // This stores the HttpUrl object rather than a string. The HiAnalytics channel turns
            // each value into text with String.valueOf.
            publicInfo.put("server_url", response.request().url());
            publicInfo.put("status_code", response.code());
            EventTrackingUtil.track(
                    new TrackEvent("885601010009", "", publicInfo));
        } catch (Exception e) {
            NKLogger.e("ReportStrategy", e.toString());
        }
        return response;
    }
}
