package com.hihonor.hm.httpdns.sa;

import java.util.Map;

/**
 * Receives the statistics of each DNS event.
 */
@Deprecated
public interface IDataReporter {

    void report(EventType eventType, Map<String, Object> data);
}
