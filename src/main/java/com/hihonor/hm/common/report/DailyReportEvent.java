package com.hihonor.hm.common.report;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

/**
 * The statistics of one event for one day, as StatReporter uploads them.
 */
public class DailyReportEvent extends ReportEvent {
    private final String date;

    public DailyReportEvent(@NonNull String date, @NonNull String eventId,
                            @NonNull LinkedHashMap<String, Object> customData) {
        super(eventId, "", customData);
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
