/*
 * Sends attribution data to the server through a lazily created API service, and every request
 * carries headers from buildHeaders, signed with the config secret. queryPackages posts a
 * package-name list and hands back the call without running it. reportTracks turns stored
 * CloudGameState rows into JSON bodies, posts them asynchronously and passes the same track list
 * to ReportCallback on success or failure, so the caller can decide what happens to those rows.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventBean;
import com.hihonor.gamecenter.attributionsdk.net.BaseBean;
import com.hihonor.gamecenter.attributionsdk.net.api.ApiResult;
import com.hihonor.gamecenter.attributionsdk.recordreport.IAttributionConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import unnamed.CommonUtilsKt;

public class TrackReport {
    private static final String LOG_TAG = "TrackReport";
    /**
     * Created on first use by initApiService and reused for every later request.
     */
    private static CloudSdkInitializer apiService;
    /**
     * Passed to the callback when the request cannot even be enqueued.
     */
    private static final String DEFAULT_ERROR_CODE = "-10000";

    public static ApiCall<List<String>> queryPackages(IAttributionConfig config, List<String> packageList) {
        initApiService();
        HashMap<String, Object> header = buildHeaders(config);
        Map<String, Object> body = new HashMap<>();
        // With a null list the body map stays empty.
        if (packageList != null) {
            body.put("packageNameList", packageList);
        }
        return apiService.postPackageList(header, JsonUtils.toJson(body));
    }

    @NonNull
    private static HashMap<String, Object> buildHeaders(IAttributionConfig config) {
        HashMap<String, Object> header = new HashMap<>();
        // A fresh random trace id for each request.
        String traceId = UUID.randomUUID().toString();
        header.put("x-ra-traceid", traceId);
        String mediaType = TextUtils.isEmpty(config.getMediaType()) ? "" : config.getMediaType();
        header.put("x-media-type", mediaType);
        long timestamp = System.currentTimeMillis();
        // Timestamp and nonce are two separate clock reads, so they can differ by a millisecond.
        header.put("x-report-timestamp", timestamp);
        header.put("x-nonce", System.currentTimeMillis());
        String htype = TextUtils.isEmpty(config.gethType()) ? "" : config.gethType();
        header.put("x-htype", htype);
        header.put("x-ad-recommend", config.isAdRecommend());
        header.put("x-personal-recommend", config.isPersonalRecommend());
        header.put("x-terminal-type", config.getTerminalType());
        String engineVersion = TextUtils.isEmpty(config.getEngineVersion()) ? "" : config.getEngineVersion();
        header.put("x-engine-version", engineVersion);
        String rpv = SdkContext.getInstance().getVersion();
        header.put("x-report-sdk-version", rpv);
        // The TreeMap sorts keys alphabetically, so the same header values give the same signing
        // input whatever the HashMap order.
        String data = JsonUtils.toJson(new TreeMap<String, Object>(header));
        String signValue = SignUtils.sign(data, config.getSecret());
        String xSignValue = TextUtils.isEmpty(signValue) ? "" : signValue;
        // The signature is added after signing, so it is not part of the signed data; an empty
        // sign result becomes an empty header.
        header.put("x-sign-value", xSignValue);
        return header;
    }

    private static void initApiService() {
        if (apiService == null) {
            apiService = ServiceFactory.getInstance().create(CloudSdkInitializer.class);
        }
    }

    /**
     * 上报埋点数据
     *
     * @param config   configuration
     * @param tracks   上报的数据
     * @param callback 上报链接回调
     */
    public static void reportTracks(IAttributionConfig config,
                                    List<CloudGameState> tracks, ReportCallback callback) {
        // One body per track that converted; tracks that threw are left out here but still passed
        // to the callback.
        List<Map<String, Object>> list = buildReportBodies(config, tracks);
        Logger.d(LOG_TAG, "map=" + list.size());
        initApiService();
        HashMap<String, Object> header = buildHeaders(config);
        ApiCall<BaseBean> call = apiService.postTracks(header, JsonUtils.toJson(list));
        // The callback receives the full input list, not only the tracks that made it into the
        // request.
        handleReportResult(tracks, call, callback);
    }

    /**
     * 处理请求结果
     */
    private static void handleReportResult(List<CloudGameState> tracks, ApiCall<BaseBean> call, ReportCallback callback) {
        try {
            call.enqueue(new ApiCallback<BaseBean>() {
                @Override
                public void onSuccess(ApiResult<BaseBean> result) {
                    // A delivered response can still fail on the server side; its own error code
                    // and message go to onFailure.
                    if (result.isSuccess()) {
                        callback.onSuccess(tracks);
                    } else {
                        callback.onFailure(result.errorCode, result.errorMessage, tracks);
                    }
                }

                @Override
                public void onFailure(String errorCode, Throwable t) {
                    callback.onFailure(errorCode, t.getMessage(), tracks);
                }
            });
        } catch (Exception e) {
            Logger.e(LOG_TAG, CommonUtilsKt.appendExceptionMessage(e, new StringBuilder("reportTrackerUrl, start report track url error ")));
            callback.onFailure(DEFAULT_ERROR_CODE, e.getMessage(), tracks);
        }
    }

    /**
     * 构建上报对象
     *
     * @param config 配置
     * @param tracks 数据
     * @return List<Map < String, Object>>
     */
    private static List<Map<String, Object>> buildReportBodies(IAttributionConfig config, List<CloudGameState> tracks) {
        List<Map<String, Object>> attributionEventList = new ArrayList<>();
        // A null list yields an empty list, which reportTracks still posts.
        if (tracks != null) {
            for (CloudGameState track : tracks) {
                try {
                    String eventStr = track.getEvent();
                    String extraStr = track.getExtra();
                    Map<String, Object> body = new HashMap<>();
                    // An empty event string leaves the body with only the config fields added
                    // below.
                    if (!TextUtils.isEmpty(eventStr)) {
                        EventBean event = JsonParser.fromJson(eventStr, EventBean.class);
                        if (event != null) {
                            // eventType is added only when present; the other event fields are put
                            // even when null.
                            if (event.getEventType() != null)
                                body.put("eventType", event.getEventType().getType());
                            body.put("eventTimeStamp", event.getEventTimeStamp());
                            body.put("trackingPackageName", event.getTrackingPackageName());
                            body.put("trackingParameter", event.getTrackingParameter());
                            body.put("extraTrackingParameter", event.getExtraTrackingParameter());
                            body.put("secondTrackingParameter", event.getSecondTrackingParameter());
                            body.put("secondExtraTrackingParameter", event.getSecondExtraTrackingParameter());
                            body.put("installSource", event.getInstallSource());
                            body.put("orderNo", event.getOrderNo());
                        }
                    }
                    body.put("mediaType", config.getMediaType());
                    body.put("mediaVersion", config.getMediaVersion());
                    body.put("reportSdkVersion", SdkContext.getInstance().getVersion());
                    body.put("hType", config.gethType());
                    body.put("terminalType", config.getTerminalType());
                    // Stamped for each body at build time, as a string.
                    body.put("reportTimeStamp", System.currentTimeMillis() + "");
                    body.put("engineVersion", config.getEngineVersion());
                    body.put("pName", config.getpName());
                    body.put("udid", config.getUdid());
                    body.put("oaidHw", config.getOaidHw());
                    body.put("oaidRy", config.getOaidRy());
                    body.put("openId", config.getOpenId());
                    body.put("uid", config.getUid());
                    body.put("isAdRecommend", config.isAdRecommend());
                    body.put("isPersonalRecommend", config.isPersonalRecommend());
                    body.put("hostPkg", config.getHostPkg());
                    body.put("hostVersion", config.getHostVersion());
                    // Each body gets its own random nonceId.
                    String nonceId = UUID.randomUUID().toString();
                    body.put("nonceId", nonceId);
                    attributionEventList.add(body);
                } catch (Exception exception) {
                    Logger.e(LOG_TAG, CommonUtilsKt.appendExceptionMessage(exception, new StringBuilder("extra parse error -> ")));
                    {
                        Map<String, String> event = new LinkedHashMap<>();
                        event.put("message", exception.getMessage());
                        event.put("data", "");
                        // Reported under the config's package name, with no track data attached.
                        EventReporter.getInstance().report("886100000101", event,config.getpName());
                    }
                }
            }
        }
        return attributionEventList;
    }

    /**
     * 上报链接回调
     */
    public interface ReportCallback {
        /**
         * 上报成功
         */
        void onSuccess(List<CloudGameState> tracks);

        /**
         * 上报失败
         */
        void onFailure(String errorCode, String msg, List<CloudGameState> tracks);
    }

}
