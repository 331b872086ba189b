package com.hihonor.hm.tracker;

import com.hihonor.hm.tracker.api.ITrackEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用打点信息：事件ID、事件名称和属性
 */
public class TrackEvent implements ITrackEvent {
    private final String eventId;
    private final String eventName;
    private final Map<String, Object> customData;

    /**
     * The map is kept as given (a null one becomes empty), so entries put into getCustomData()
     * afterwards belong to this event.
     */
    public TrackEvent(String eventId, String eventName, Map<String, Object> customData) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.customData = customData == null ? new HashMap<>() : customData;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getCustomData() {
        return customData;
    }
}
