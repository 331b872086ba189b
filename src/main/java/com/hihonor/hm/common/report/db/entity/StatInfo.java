package com.hihonor.hm.common.report.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.common.util.DateUtil;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * One statistic of an event on one day, as StatReporter stores it in {@code stat_info}.
 */
public class StatInfo {
    /**
     * How two records of the same statistic on the same day are combined.
     */
    public enum StatMethod {
        COUNT, SUM, MIN, MAX
    }

    /**
     * Row id; 0 until the record is stored.
     */
    public long id;

    public String serviceTag;

    public String eventId;

    @Nullable
    public String dimension;

    public String statObj;

    public StatMethod statMethod;

    public long statValue;

    private String dateStr;

    public StatInfo(@NonNull String serviceTag, @NonNull String eventId) {
        this(serviceTag, eventId, DateUtil.getSafeDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
    }

    public StatInfo(@NonNull String serviceTag, @NonNull String eventId, @NonNull String dateStr) {
        this.serviceTag = serviceTag;
        this.eventId = eventId;
        this.dateStr = dateStr;
    }

    @NonNull
    public static StatInfo newCount(@NonNull String serviceTag, @NonNull String eventId,
                                    @Nullable String dimension, @NonNull String statObj) {
        StatInfo info = new StatInfo(serviceTag, eventId);
        info.dimension = dimension;
        info.statObj = statObj;
        info.statMethod = StatMethod.COUNT;
        info.statValue = 1L;
        return info;
    }

    public String getDateStr() {
        return dateStr;
    }

    /**
     * The same statistic (tag, event, dimension, object and method) on the same day.
     */
    public boolean isSame(@NonNull StatInfo other) {
        return Objects.equals(serviceTag, other.serviceTag)
                && Objects.equals(eventId, other.eventId)
                && Objects.equals(dimension, other.dimension)
                && Objects.equals(statObj, other.statObj)
                && statMethod == other.statMethod
                && Objects.equals(dateStr, other.dateStr);
    }
}
