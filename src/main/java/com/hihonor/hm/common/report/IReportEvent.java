package com.hihonor.hm.common.report;

import java.util.Map;

/**
 * An event a TrackReporter hands to the analytics instance: its id and its data.
 */
public interface IReportEvent {
    String getEventId();

    Map<String, Object> getCustomData();
}
