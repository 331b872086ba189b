/*
 * Implements ITrackChannel on top of AccessCloudSDK. The constructor initialises the SDK from a
 * DapTrackConfig and sets common data for all reports. onEvent turns an event's custom data into
 * one report map with eventType, content marker, actionCode and actionName, then sends it. The
 * page start and end calls become "1"-type events routed through onEvent. setUserId adds uid to
 * the common data. The auto-track and crash switches only log.
 */
package com.hihonor.hm.tracker.dap;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hihonor.bd.accesscloud.AccessCloudSDK;
import com.hihonor.hm.tracker.TrackEvent;
import com.hihonor.hm.tracker.Utils;
import com.hihonor.hm.tracker.api.ITrackChannel;
import com.hihonor.hm.tracker.api.ITrackEvent;
import com.hihonor.phoenix.trackdap.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DapTrackChannel implements ITrackChannel {
    public static final String CHANNEL_NAME = "DapTracker";

    private static final String TAG = "DapTrackChannel";

    public DapTrackChannel(@NonNull Context context) {
        this(context, DapTrackConfig.getDefaultConfig());
    }

    public DapTrackChannel(@NonNull Context context, @NonNull DapTrackConfig config) {
        String url = config.getServiceUrl();
        // A null or empty config URL falls back to the service_url string resource. getLimitTime
        // is in seconds and is narrowed to int here.
        AccessCloudSDK.init(null == url || url.isEmpty() ?
                        context.getResources().getString(R.string.service_url) : url,
                context, config.getLimitCount(), (int) config.getLimitTime(), config.getPrivateSign());
        // Debug mode in the SDK follows whether the app is debuggable.
        AccessCloudSDK.setDebug(Utils.isDebuggable(context));

        Map<String, Object> initCommonData = new HashMap<>();
        if (config.getDefaultProperty() != null) {
            initCommonData.putAll(config.getDefaultProperty());
        }

        // ac and tid are added only when non-empty, and they override the same keys from the
        // default properties.
        if (!TextUtils.isEmpty(config.getAc())) {
            initCommonData.put("ac", config.getAc());
        }

        if (!TextUtils.isEmpty(config.getTid())) {
            initCommonData.put("tid", config.getTid());
        }
        // Written last, so "at" is always "10" even if the default properties hold another value.
        initCommonData.put("at", "10");
        AccessCloudSDK.set(initCommonData);
    }

    @Override
    public void autoTrackEnabled(boolean autoTrack) {
        Log.i(TAG, "autoTrackEnabled: DapTracker not supported this method");
    }

    @Override
    public void crashReportEnabled(boolean crash) {
        Log.i(TAG, "crashReportEnabled: DapTracker not supported this method.");
    }

    @Override
    public String getName() {
        return CHANNEL_NAME;
    }

    @Override
    public void onEvent(ITrackEvent event) {
        // Keys are put into this map directly, so getCustomData must return a mutable map or null.
        // A null result is replaced with an empty HashMap.
        Map<String, Object> map = event.getCustomData();
        if (null == map) {
            map = new HashMap<>();
        }

        // An event with no eventType is reported as "2", which gives it the click marker below.
        if (!map.containsKey("eventType")) {
            map.put("eventType", "2");
        }

        Map<String, Object> contentMap = null;
        if (map.containsKey("content")) {

            if (map.get("content") instanceof Map) {
                // Unchecked cast: a Map stored under content is assumed to have String keys.
                contentMap = (Map<String, Object>) map.get("content");
            } else {
                contentMap = new HashMap<>();
            }
        } else {
            contentMap = new HashMap<>();
            map.put("content", contentMap);
        }

        // Adds one marker unless content already has load, click or exposure. eventType "1" gives
        // load, "2" click, "7" exposure, and anything else unknownEvent. A Map already stored under
        // content is changed in place, and an event without content gets a new one; content of
        // another type is kept as it is, without a marker.
        if (null != contentMap && (!contentMap.containsKey("load") &&
                !contentMap.containsKey("click") &&
                !contentMap.containsKey("exposure"))) {
            // String.valueOf lets a non-String eventType still match. For example, Integer 7
            // becomes "7" and selects exposure.
            switch (String.valueOf(map.get("eventType"))) {
                case "1":
                    contentMap.put("load", "1");
                    break;
                case "2":
                    contentMap.put("click", "1");
                    break;
                case "7":
                    contentMap.put("exposure", "1");
                    break;
                default:
                    contentMap.put("unknownEvent", "1");
                    break;
            }
        }

        // Set after the custom data is read, so these override any actionCode or actionName keys
        // supplied by the event.
        map.put("actionCode", event.getEventId());
        map.put("actionName", event.getEventName());
        AccessCloudSDK.report(map);
    }

    @Override
    public void onPageEnd(String pageName, String type) {
        // 需为可变Map，onEvent会继续写入
        HashMap<String, Object> data = new HashMap<>();
        data.put("eventType", "1");
        // For pageName "Home" the id is "PAGE_END_Home" and type is passed as the second argument.
        // eventType "1" makes onEvent add the load marker.
        ITrackEvent pageStartEvent = new TrackEvent("PAGE_END_" + pageName, type, data);
        onEvent(pageStartEvent);
    }

    @Override
    public void onPageStart(String pageName, String type) {
        // 需为可变Map，onEvent会继续写入
        HashMap<String, Object> data = new HashMap<>();
        data.put("eventType", "1");
        // Same as onPageEnd with a "PAGE_START_" prefix, so both page events carry the load
        // marker.
        ITrackEvent pageStartEvent = new TrackEvent("PAGE_START_" + pageName, type, data);
        onEvent(pageStartEvent);
    }

    @Override
    public void setUserId(String uid) {
        // uid is added to the SDK's common data as a single entry. singletonMap accepts a null
        // uid.
        AccessCloudSDK.set(Collections.singletonMap("uid", uid));
    }
}
