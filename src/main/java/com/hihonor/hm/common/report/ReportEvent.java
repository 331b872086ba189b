/*
 * Holds an event's id, name and data and returns them as given. The two-argument constructor sets
 * the name to an empty string. The data map is kept by reference, so later changes the caller
 * makes to it show in getCustomData and toString.
 */
package com.hihonor.hm.common.report;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * One statistics event: its id, its name and the data that goes with it.
 */
public class ReportEvent implements IReportEvent {
    private final String eventId;
    private final String eventName;
    private final Map<String, Object> customData;

    public ReportEvent(@NonNull String eventId, @NonNull String eventName,
                       @NonNull Map<String, Object> customData) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.customData = customData;
    }

    public ReportEvent(@NonNull String eventId, @NonNull Map<String, Object> customData) {
        this(eventId, "", customData);
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getCustomData() {
        return customData;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the whole data map, so every value appears in the output.
        return "ReportEvent{eventId=" + eventId + ", eventName=" + eventName + ", customData=" + customData + "}";
    }
}
