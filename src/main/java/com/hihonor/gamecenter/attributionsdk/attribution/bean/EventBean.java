/*
 * Plain mutable event record for the attribution SDK: an EventType plus the tracking package name
 * and two tracking-parameter strings, each with a getter and a setter. Nothing is validated or
 * defaulted, so a field that was never set reads back as null. @Keep keeps the class from being
 * renamed or removed by shrinking.
 */
package com.hihonor.gamecenter.attributionsdk.attribution.bean;

import androidx.annotation.Keep;

@Keep
public class EventBean {
    /**
     * Null until setEventType is called.
     */
    private EventType eventType;
    private String trackingPackageName;
    private String trackingParameter;
    private String extraTrackingParameter;

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public String getTrackingPackageName() {
        return trackingPackageName;
    }

    public void setTrackingPackageName(String trackingPackageName) {
        this.trackingPackageName = trackingPackageName;
    }

    public String getTrackingParameter() {
        return trackingParameter;
    }

    public void setTrackingParameter(String trackingParameter) {
        this.trackingParameter = trackingParameter;
    }

    public String getExtraTrackingParameter() {
        return extraTrackingParameter;
    }

    public void setExtraTrackingParameter(String extraTrackingParameter) {
        this.extraTrackingParameter = extraTrackingParameter;
    }
}
