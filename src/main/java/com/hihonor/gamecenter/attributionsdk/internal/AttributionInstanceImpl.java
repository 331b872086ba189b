/*
 * Implements the attribution SDK instance. init validates the config and records the application
 * context and SDK version in SdkContext. When reporting is on, init also wires up ReportTrigger,
 * AttributionReporter, a DAO keyed by package name and an AttributionCallbackHolder. The public
 * event methods check state, stamp event times and hand the work to TaskExecutor. The private
 * attributeTrack methods turn each EventBean into a CloudGameState record and insert it into the
 * DAO; the static track helpers let outside classes reach them. init must run first, because
 * before it the event methods throw and checkGames has no config.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.gamecenter.attributionsdk.attribution.AttributionException;
import com.hihonor.gamecenter.attributionsdk.attribution.HnAttributionInstance;
import com.hihonor.gamecenter.attributionsdk.attribution.bean.AttributionConfig;
import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventBean;
import com.hihonor.gamecenter.attributionsdk.net.api.ApiResult;
import com.hihonor.gamecenter.attributionsdk.recordreport.IAttributionConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.EventReportRunnable;
import unnamed.MiscHelperUtils;

public class AttributionInstanceImpl implements HnAttributionInstance {
    private static final String TAG = "HnAttribution";

    /**
     * Created only on init's reporting path; updateConfig checks it for null because it stays null
     * when reporting was off at init.
     */
    private AttributionCallbackHolder reporter;

    /**
     * Set only at the end of init's reporting path; after an early return from init it stays
     * false, and every event method then throws.
     */
    private boolean initialized = false;

    private IAttributionConfig config;

    /**
     * Stays null until init reaches the reporting path; while it is null, the attributeTrack
     * methods report a "dao not create" event instead of storing the event.
     */
    private PackageChecker dao;

    private boolean reportEnabled = true;

    /**
     * These static entry points let classes outside this one reach the private track methods.
     */
    public static void trackEvent(AttributionInstanceImpl instance, EventBean event) {
        instance.attributeTrack(event);
    }

    public static void trackEventNow(AttributionInstanceImpl instance, EventBean event) {
        instance.attributeTrackNow(event);
    }

    public static void trackEventList(AttributionInstanceImpl instance, List list) {
        instance.attributeTrackBatch(list);
    }

    public AttributionInstanceImpl init(Context context, IAttributionConfig attrConfig) throws AttributionException {
        if (context == null) {
            throw new AttributionException("SDK init context must not be null");
        }

        if (attrConfig == null) {
            throw new AttributionException("SDK init AttributionConfig must not be null");
        }

        // Validation runs before any shared state is touched, so a bad config leaves SdkContext
        // and the reporters unchanged.
        validateConfig(attrConfig);

        Context hostContext = context.getApplicationContext();
        SdkContext.getInstance().setContext(hostContext); // 初始化上下文对象
        SdkContext.getInstance().setVersion(AttributionBuildConfig.sdkVersionName);

        this.config = attrConfig;

        // 设置日志是否为DEBUG模式
        LogUtil.setDebug(attrConfig.isDebug());

        this.reportEnabled = attrConfig.isOpenAttributionReport();

        // With reporting off, init stops after storing the config and the log level, so no DAO,
        // reporter or trigger is set up.
        if(!this.reportEnabled){
            return this;
        }
        ReportTrigger.init(hostContext);

        // 设置网络配置的调试模式
        NetConfig.getInstance().setDebug(attrConfig.isDebug());

        // 初始化上报服务
        AttributionReporter.getInstance().init(hostContext, attrConfig);

        // The package name becomes the DAO key with its dots replaced, so "a.b.game" becomes
        // "a_b_game".
        String packageName = replaceDots(attrConfig.getpName());

        // 初始化或获取DAO
        this.dao = Popup.getInstance().getDao(packageName);

        // 创建回调并注册
        reporter = new AttributionCallbackHolder();
        // The same holder serves as the DAO's callback and as a ReportTrigger listener, and is
        // then given the DAO, the config and the SDK version.
        dao.setCallback(reporter);
        ReportTrigger.register(reporter);
        reporter.init(dao, attrConfig, SdkContext.getInstance().getVersion());

        this.initialized = true;

        return this;
    }

    @Override
    public void checkGames(List<String> packageList, GameListener listener) throws AttributionException {
        // Only config is needed here, so checkGames works after init even when reporting is off,
        // and also after updateConfig alone.
        if (config == null) {
            throw new AttributionException("SDK is not invited");
        }
        if (packageList == null) {
            throw new AttributionException("list is null");
        }

        // Runs asynchronously; the listener, if one is given, gets data, error code and message on
        // success, or null data with the failure's message on failure.
        TrackReport.checkGames(config, packageList).enqueue(new ResultCallback2<List<String>>() {
            @Override
            public void onSuccess(ApiResult<List<String>> result) {
                LogUtil.i(TAG, "checkGames errorCode=" + result.errorCode);
                if (listener != null) {
                    listener.result(result.data, result.errorCode, result.errorMessage);
                }
            }

            @Override
            public void onFailure(String errorCode, Throwable t) {
                LogUtil.e(TAG, MiscHelperUtils.concat("checkGames errorCode=", errorCode));
                if (listener != null) {
                    listener.result(null, errorCode, t.getMessage());
                }
            }
        });
    }

    @Override
    public void onEvent(EventBean event) throws AttributionException {
        if (!this.initialized) {
            throw new AttributionException("SDK init not finish");
        }

        if(!reportEnabled){
            return;
        }

        if (event == null) {
            return;
        }

        if (event.getEventType() == null) {
            throw new AttributionException("eventType can not be null");
        }

        // A single event always gets a fresh timestamp that overwrites any the caller set, whereas
        // the list path keeps existing stamps.
        event.setEventTimeStamp(System.currentTimeMillis() + "");

        TaskExecutor.execute(new EventReportRunnable(this, event, 0));
    }

    @Override
    public void onEventList(List<EventBean> eventBeanList) throws AttributionException {
        if (!this.initialized) {
            throw new AttributionException("SDK init not finish");
        }

        if(!reportEnabled){
            return;
        }

        if (eventBeanList == null || eventBeanList.isEmpty()) {
            return; // 空列表直接返回
        }

        // 过滤无效事件
        List<EventBean> events = new ArrayList<>(eventBeanList);
        Iterator<EventBean> iterator = events.iterator();
        while (iterator.hasNext()) {
            EventBean event = iterator.next();
            if (event == null || event.getEventType() == null) {
                iterator.remove(); // 安全移除无效事件
            }
        }

        if (events.isEmpty()) {
            return; // 过滤后列表为空，直接返回
        }

        // Every kept event that has no stamp shares this one timestamp, and events with a
        // non-empty stamp keep their own.
        String newTimeStampStr = String.valueOf(System.currentTimeMillis());

        for (EventBean event : events) {
            if (TextUtils.isEmpty(event.getEventTimeStamp())) {
                event.setEventTimeStamp(newTimeStampStr);
            }
        }

        // The task receives the filtered copy, not the caller's list.
        TaskExecutor.execute(() -> attributeTrackBatch(events));
    }

    @Override
    public void onEventNow(EventBean event) throws AttributionException {
        if (!this.initialized) {
            throw new AttributionException("SDK init not finish");
        }

        if(!reportEnabled){
            return;
        }

        if (event == null) {
            return;
        }

        if (event.getEventType() == null) {
            throw new AttributionException("eventType can not be null");
        }

        event.setEventTimeStamp(System.currentTimeMillis() + "");

        TaskExecutor.execute(new EventReportRunnable(this, event, 1));
    }

    @Override
    public void updateConfig(AttributionConfig config) throws AttributionException {
        // Needs no prior init: a valid config replaces the stored one and the reporting flag at
        // once, and a null config throws from validateConfig.
        validateConfig(config);
        this.config = config;
        this.reportEnabled = config.isOpenAttributionReport();
        if (reporter != null) {
            reporter.updateConfig(this.config);
        }

    }

    /**
     * do single event track.
     */
    private void attributeTrack(EventBean event) {
        // Without a DAO the event is not stored; a diagnostic event carrying its tracking
        // parameter is reported under the configured package name instead.
        if (dao == null) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("message", "dao not create");
            map.put("data", event.getTrackingParameter());
            AttributionReporter.getInstance().reportEvent("886100000101", map, config.getpName());
            return;
        }

        CloudGameState record = buildRecord(event);
        LogUtil.d(TAG, "attributeTrack event=" + record.getEventJson());
        dao.insert(record);
    }

    private void attributeTrackNow(EventBean event) {
        if (dao == null) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("message", "dao not create");
            map.put("data", event.getTrackingParameter());
            AttributionReporter.getInstance().reportEvent("886100000101", map, config.getpName());
            return;
        }

        CloudGameState record = buildRecord(event);
        // Immediate records get report type 1 and batch records get 0, while attributeTrack leaves
        // CloudGameState's default.
        record.setReportType(1);
        LogUtil.d(TAG, "attributeTrack event=" + record.getEventJson());
        dao.insert(record);
    }

    private void attributeTrackBatch(List<EventBean> eventList) {
        if (dao == null) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("message", "dao not create");
            AttributionReporter.getInstance().reportEvent("886100000101", map, config.getpName());
            return;
        }

        // All records are built first and then stored with a single insertAll call.
        List<CloudGameState> records = new ArrayList<>();
        for (EventBean event : eventList) {
            CloudGameState record = buildRecord(event);
            record.setReportType(0);
            records.add(record);
        }

        dao.insertAll(records);
    }

    private static CloudGameState buildRecord(EventBean event) {
        // createTime is the moment the record is built, which can differ from the event timestamp
        // the public method set earlier; the extra JSON is always "{}".
        long timestamp = System.currentTimeMillis();
        CloudGameState record = new CloudGameState();
        record.setCreateTime(timestamp);
        record.setEventJson(EventConverter.toJson(event));
        record.setExtraJson("{}");
        return record;
    }

    private String replaceDots(String input) {
        return input.replace(".", "_");
    }

    private void validateConfig(IAttributionConfig config) throws AttributionException {
        if (config == null) {
            throw new AttributionException("SDK init AttributionConfig must not be null");
        }

        // Secret, media type, package name, media version and gethType must all be non-empty, and
        // any null or empty one fails with "config value has null".
        if (TextUtils.isEmpty(config.getSecret()) || TextUtils.isEmpty(config.getMediaType())
                || TextUtils.isEmpty(config.getpName()) || TextUtils.isEmpty(config.getMediaVersion())
                || TextUtils.isEmpty(config.gethType())) {
            throw new AttributionException("config value has null");
        }
    }

}
