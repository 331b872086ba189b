/*
 * Gives one shared reporter that looks up the instance under the SDK's own tag on each call and
 * passes events to it with type 0.
 */
package com.hihonor.hianalytics.event.tasks;

import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.InstanceManager;

import java.util.LinkedHashMap;

/**
 * Sends the SDK's own events through its own instance ("hianalytics_sdk_tag"), when one is
 * registered.
 */
public class InnerEventReporter {
    private static final InnerEventReporter INSTANCE = new InnerEventReporter();

    public static InnerEventReporter getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, LinkedHashMap<String, String> data) {
        // Not cached, so an instance registered later is still found. Without one, the event is
        // dropped.
        HiAnalyticsInstance instance = InstanceManager.getInstance().getInstanceByTag("hianalytics_sdk_tag");
        if (instance != null) {
            instance.onEvent(0, eventId, data);
        }
    }
}
