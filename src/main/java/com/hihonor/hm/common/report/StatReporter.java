/*
 * Collects count, sum, min and max statistics per event into a local database and uploads stored
 * rows through a HiAnalytics instance bound to the subclass's service tag. Callers build records
 * with a Committer from newCommitter. commit queues a task on ReportExecutor that merges the
 * records into today's rows for the event, then queues a second task that uploads the event's rows
 * from the history query and deletes them. The upload groups rows by date into one
 * DailyReportEvent per date, whose "data" field holds a JSON object. Report types set through any
 * Committer are kept per event id in a shared map. Database and upload failures are logged, not
 * thrown.
 */
package com.hihonor.hm.common.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hm.common.R;
import com.hihonor.hm.common.log.CommonLogger;
import com.hihonor.hm.common.report.db.StatDatabase;
import com.hihonor.hm.common.report.db.dao.StatDao;
import com.hihonor.hm.common.report.db.entity.StatInfo;
import com.hihonor.hm.common.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Statistical data reporting component
 */
public abstract class StatReporter {
    private static final String TAG = "StatReporter";

    /**
     * App id set only on an instance this class creates.
     */
    private static final String FRAMEWORK_APP_ID = "com.hihonor.hm";

    /**
     * Report type used for uploads of events with no mode set, and for every refresh in
     * updateCollectUrl.
     */
    private static final int REPORT_TYPE = 0;

    protected StatDao mStatDao;

    /**
     * Stays null if creation fails; uploads then do nothing and updateCollectUrl skips the
     * refresh.
     */
    private HiAnalyticsInstance mHaInstance;

    /**
     * Report type of each event's uploads, as its committer set it; REPORT_TYPE by default.
     */
    private final Map<String, Integer> mReportModes = new ConcurrentHashMap<>();

    /**
     * Get report tag
     */
    @NonNull
    protected abstract String getServiceTag();

    public StatReporter(@NonNull Context context) {
        this(context, null);
    }

    /**
     * getServiceTag is called from here, before any subclass fields are initialized, so it must
     * not depend on them. An instance already registered under the tag is reused as it is, and
     * collectUrl is then ignored. Only when there is none is a new one built, using collectUrl or,
     * when that is null, the collect_url string resource.
     */
    public StatReporter(@NonNull Context context, @Nullable String collectUrl) {
        mStatDao = StatDatabase.getInstance(context).statDao();
        mHaInstance = HiAnalyticsManager.getInstanceByTag(getServiceTag());
        if (mHaInstance == null) {
            if (collectUrl == null) {
                collectUrl = context.getString(R.string.collect_url);
            }
            HiAnalyticsConfig operConf = new HiAnalyticsConfig
                    .Builder()
                    .setCollectURL(collectUrl)
                    .build();
            mHaInstance = new HiAnalyticsInstance
                    .Builder(context)
                    .setOperConf(operConf)
                    .create(getServiceTag());
            if (mHaInstance != null) {
                mHaInstance.setAppid(FRAMEWORK_APP_ID);
            }
        }
    }

    /**
     * Combine and calculate the values of the same records according to {@link StatInfo#statMethod}.
     *
     * @param oldEntity old record
     * @param newEntity new record
     * @return value
     */
    @NonNull
    private Long calculateValue(@NonNull StatInfo oldEntity, @NonNull StatInfo newEntity) {
        // The new record's method decides the result. COUNT adds 1 whatever the new value is (old
        // 3 gives 4), SUM adds the values (3 and 5 give 8), MIN and MAX keep the smaller or larger
        // value, and any other method replaces the old value with the new one. Long addition wraps
        // on overflow.
        switch (newEntity.statMethod) {
            case COUNT:
                return oldEntity.statValue + 1;
            case SUM:
                return oldEntity.statValue + newEntity.statValue;
            case MIN:
                return Long.min(oldEntity.statValue, newEntity.statValue);
            case MAX:
                return Long.max(oldEntity.statValue, newEntity.statValue);
            default:
                return newEntity.statValue;
        }
    }

    @NonNull
    private LinkedHashMap<String, String> convertToHaData(Map<String, ?> map) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (map == null) {
            return linkedHashMap;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            linkedHashMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return linkedHashMap;
    }

    /**
     * Merge old data and new data
     *
     * @param oldEntities Data in the database from today
     * @param newEntities New Incoming Data
     * @return Unique data from merging old and new data.
     * If there are duplicate data, {@link StatInfo#statValue} is calculated according to {@link StatInfo#statMethod}.
     */
    @NonNull
    private List<StatInfo> mergeEntity(@NonNull List<StatInfo> oldEntities,
                                       @NonNull List<StatInfo> newEntities) {
        List<StatInfo> result = new ArrayList<>();
        for (StatInfo newEntity : newEntities) {
            if (newEntity == null) {
                continue;
            }
            boolean same = false;
            for (StatInfo oldEntity : oldEntities) {
                if (oldEntity.isSame(newEntity)) {
                    same = true;
                    oldEntity.statValue = calculateValue(oldEntity, newEntity);
                    result.add(oldEntity);
                    break;
                }
            }
            if (!same) {
                result.add(newEntity);
            }
        }
        return result;
    }

    /**
     * Synchronized so that two queued uploads on this reporter run one after another, and the
     * second one queries only after the first has deleted its rows.
     */
    private synchronized void queryAndSubmit(String eventId) {
        if (mHaInstance == null) {
            return;
        }
        try {
            String today = DateUtil.getSafeDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            List<StatInfo> historyData = mStatDao.getHistoryDataByEventId(today, eventId);
            if (historyData == null || historyData.isEmpty()) {
                return;
            }
            List<DailyReportEvent> events = convertToReportEvent(eventId, historyData);
            // An empty conversion leaves the rows in place, so the next commit tries them again.
            if (events.isEmpty()) {
                CommonLogger.w(TAG, "[queryAndSubmit] conversion gave no events, rows kept");
                return;
            }
            submit(events);
            // Rows are deleted only after submit returns without throwing; an exception skips the
            // delete and keeps them.
            mStatDao.delete(historyData);
        } catch (Exception e) {
            CommonLogger.w(TAG, "[queryAndSubmit] " + e.getMessage());
        }
    }

    private void submit(@NonNull List<DailyReportEvent> events) {
        if (mHaInstance == null) {
            return;
        }
        for (ReportEvent reportEvent : events) {
            // Uses the mode a Committer stored for this event id, or REPORT_TYPE when none was
            // set.
            mHaInstance.onStreamEvent(mReportModes.getOrDefault(reportEvent.getEventId(), REPORT_TYPE),
                    reportEvent.getEventId(),
                    convertToHaData(reportEvent.getCustomData()));
            CommonLogger.d(TAG, "submit event done. eventId= " + reportEvent.getEventId());
        }
    }

    /**
     * Upload historical statistics
     *
     * @param eventId EventId To reported
     */
    private void submitNonTodayData(String eventId) {
        // Runs the query and upload on the ReportExecutor, off the caller's thread.
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                queryAndSubmit(eventId);
            }
        });
    }

    /**
     * Update today's statistics
     *
     * @param eventId EventId To reported
     * @param entities statistics
     */
    private void updateToDatabase(String eventId, List<StatInfo> entities) {
        try {
            // "Today" is the current date as "yyyy-MM-dd" in the English locale, the same key the
            // upload query uses.
            String today = DateUtil.getSafeDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            CommonLogger.d(TAG, "[updateToDatabase] time start=" + System.currentTimeMillis());
            List<StatInfo> todayEntities = mStatDao.getTodayDataByEventId(today, eventId);
            // Merges only when today already has rows for the event; otherwise the new records are
            // inserted unchanged.
            if (!todayEntities.isEmpty()) {
                List<StatInfo> mergedEntities = mergeEntity(todayEntities, entities);
                mStatDao.insertAll(mergedEntities);
            } else {
                mStatDao.insertAll(entities);
            }
            CommonLogger.d(TAG, "[updateToDatabase] time end=" + System.currentTimeMillis());
        } catch (Exception e) {
            CommonLogger.w(TAG, "[updateToDatabase] update database error: " + e.getMessage());
        }
    }

    /**
     * Convert statistics into {@link ReportEvent}
     *
     * @param eventId   EventId To reported
     * @param entities  statistics
     * @return {@link ReportEvent} List
     */
    @NonNull
    protected List<DailyReportEvent> convertToReportEvent(@NonNull String eventId,
                                                          @NonNull List<StatInfo> entities) {
        // Builds one JSON object per date string. Records with a dimension are appended to an
        // array under that dimension, and records without one become a plain key. For example, on
        // date D, COUNT 3 for "GET" under "Method" plus SUM 10 for "bytes" gives
        // {"date":D,"Method":[{"statObj":"GET","statMethod":"COUNT","statValue":3}],"bytes":10}.
        // Any exception, such as a null statMethod, drops the whole batch and returns an empty
        // list.
        List<DailyReportEvent> result = new ArrayList<>();
        try {
            JSONObject eventContent = new JSONObject();
            for (StatInfo entity : entities) {
                String dateStr = entity.getDateStr();

                JSONObject dateContent = eventContent.optJSONObject(dateStr);
                if (dateContent == null) {
                    dateContent = new JSONObject();
                    eventContent.put(dateStr, dateContent);
                    dateContent.put("date", dateStr);
                }
                if (entity.dimension != null) {
                    JSONArray statInfos = dateContent.optJSONArray(entity.dimension);
                    if (statInfos == null) {
                        statInfos = new JSONArray();
                        dateContent.put(entity.dimension, statInfos);
                    }
                    JSONObject statObj = new JSONObject();
                    statObj.put("statObj", entity.statObj);
                    statObj.put("statMethod", entity.statMethod.name());
                    statObj.put("statValue", entity.statValue);
                    statInfos.put(statObj);
                } else {
                    // Another undimensioned record with the same statObj on the same date replaces
                    // this value.
                    dateContent.put(entity.statObj, entity.statValue);
                }
            }
            Iterator<String> keys = eventContent.keys();
            while (keys.hasNext()) {
                String dateFlag = keys.next();
                JSONObject object = eventContent.optJSONObject(dateFlag);
                LinkedHashMap<String, Object> customData = new LinkedHashMap<>();
                customData.put("data", object.toString());
                DailyReportEvent reportEvent = new DailyReportEvent(dateFlag, eventId, customData);
                result.add(reportEvent);
            }
            return result;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Each call returns a new, empty committer bound to this reporter.
     */
    public Committer newCommitter(String eventId) {
        return new Committer(getServiceTag(), eventId);
    }

    /**
     * Update report address
     *
     * @param newCollectUrl new collect url
     */
    public void updateCollectUrl(String newCollectUrl) {
        // Refreshes only report type REPORT_TYPE; with no instance, the new URL is not kept
        // anywhere.
        HiAnalyticsConfig newOperConf = new HiAnalyticsConfig
                .Builder()
                .setCollectURL(newCollectUrl)
                .build();
        if (mHaInstance != null) {
            CommonLogger.d(TAG,
                "updateCollectUrl: service_tag=" + getServiceTag() + ", " + "newUrl="
                + newCollectUrl);
            mHaInstance.refresh(REPORT_TYPE, newOperConf);
        }
    }

    /**
     * Accumulates records in a plain ArrayList, so each committer should be filled and committed
     * from a single thread.
     */
    public class Committer {

        private final String serviceTag;

        private final String eventId;

        private final List<StatInfo> statInfos = new ArrayList<>();

        private Committer(String serviceTag, String eventId) {
            this.serviceTag = serviceTag;
            this.eventId = eventId;
        }

        public Committer addCountStat(@NonNull String statObj) {
            return addCountStat(null, statObj);
        }

        public Committer addCountStat(@Nullable String dimension, @NonNull String statObj) {
            StatInfo entity = new StatInfo(serviceTag, eventId);
            entity.dimension = dimension;
            entity.statObj = statObj;
            entity.statMethod = StatInfo.StatMethod.COUNT;
            entity.statValue = 1L;
            statInfos.add(entity);
            return this;
        }

        public Committer addSumStat(@NonNull String statObj, long value) {
            return addSumStat(null, statObj, value);
        }

        public Committer addSumStat(@Nullable String dimension, @NonNull String statObj,
                long value) {
            StatInfo entity = new StatInfo(serviceTag, eventId);
            entity.dimension = dimension;
            entity.statObj = statObj;
            entity.statMethod = StatInfo.StatMethod.SUM;
            entity.statValue = value;
            statInfos.add(entity);
            return this;
        }

        public Committer addStat(@NonNull String statObj, StatInfo.StatMethod statMethod,
                long value) {
            StatInfo entity = new StatInfo(serviceTag, eventId);
            entity.statObj = statObj;
            entity.statMethod = statMethod;
            entity.statValue = value;
            statInfos.add(entity);
            return this;
        }

        public Committer addStat(@Nullable String dimension, @NonNull String statObj,
                StatInfo.StatMethod statMethod, long value) {
            StatInfo entity = new StatInfo(serviceTag, eventId);
            entity.dimension = dimension;
            entity.statObj = statObj;
            entity.statMethod = statMethod;
            entity.statValue = value;
            statInfos.add(entity);
            return this;
        }

        /**
         * Counts the value under the key as its dimension, e.g. ("Method", "GET").
         */
        public Committer putString(@NonNull String key, @NonNull String value) {
            return addCountStat(key, value);
        }

        /**
         * Sums the value under the key.
         */
        public Committer putLong(long value, @NonNull String key) {
            return addSumStat(key, value);
        }

        /**
         * Sets the report type this event's statistics are uploaded with.
         */
        public Committer setReportMode(int reportMode) {
            // Stored in the reporter's shared map by event id, with no commit needed. It applies
            // to every later upload of that event from any committer, including rows committed
            // earlier.
            mReportModes.put(eventId, reportMode);
            return this;
        }

        public Committer addStatInfo(@NonNull StatInfo... infos) {
            // The given StatInfo objects are added by reference, not copied.
            return addStatInfoList(Arrays.asList(infos));
        }

        public Committer addStatInfoList(@NonNull List<StatInfo> infos) {
            statInfos.addAll(infos);
            return this;
        }

        /**
         * Queues the database update and then the history upload, and returns at once. The queued
         * task works on a copy of the records added so far, and the committer is emptied, so
         * records added after commit go with the next commit.
         */
        public void commit() {
            final List<StatInfo> pending = new ArrayList<>(statInfos);
            statInfos.clear();
            ReportExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    updateToDatabase(eventId, pending);
                }
            });
            // The upload is queued on every commit, even when no records were added.
            submitNonTodayData(eventId);
        }
    }
}
