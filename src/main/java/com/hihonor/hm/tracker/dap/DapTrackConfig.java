/*
 * Holds the settings DapTrackChannel uses to initialise AccessCloudSDK: service URL, report count
 * and time limits, ac, tid, default properties and a private-sign flag. Instances are built only
 * through Builder or getDefaultConfig. Only Builder.build clamps the limit count.
 */
package com.hihonor.hm.tracker.dap;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DapTrackConfig {

    private static final int MAX_LIMIT_COUNT = 99;

    private static final int MIN_LIMIT_COUNT = 5;

    private final String serviceUrl;

    private final int limitCount;

    private final long limitTime;

    private final String ac;

    private final String tid;

    private final Map<String, Object> defaultProperty;

    private final boolean privateSign;

    private DapTrackConfig(@NonNull Builder builder) {
        serviceUrl = builder.serviceUrl;
        limitCount = builder.limitCount;
        limitTime = builder.limitTime;
        ac = builder.ac;
        tid = builder.tid;
        // The caller's map is stored as is, not copied, so later changes to it are seen by anyone
        // reading getDefaultProperty.
        defaultProperty = builder.defaultProperty;
        privateSign = builder.privateSign;
    }

    /**
     * A fresh Builder goes straight to the constructor without build(). limitCount therefore stays
     * 0 instead of being clamped, limitTime is 0, privateSign is true, and the URL, ac, tid and
     * properties are null.
     */
    public static DapTrackConfig getDefaultConfig() {
        return new DapTrackConfig(new Builder());
    }

    public String getAc() {
        return ac;
    }

    public Map<String, Object> getDefaultProperty() {
        return defaultProperty;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public boolean getPrivateSign() {
        return privateSign;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getTid() {
        return tid;
    }

    public static class Builder {
        private String serviceUrl;

        private int limitCount;

        private long limitTime;

        private String ac;

        private String tid;

        private boolean privateSign = true;

        private Map<String, Object> defaultProperty;

        public DapTrackConfig build() {
            // Clamps the count to 5 through 99: 0 becomes 5, 150 becomes 99, and 20 stays 20. The
            // builder's own field is changed too.
            limitCount = Math.min(Math.max(limitCount, MIN_LIMIT_COUNT), MAX_LIMIT_COUNT);
            return new DapTrackConfig(this);
        }

        public Builder setAc(String ac) {
            this.ac = ac;
            return this;
        }

        public Builder setDefaultProperty(Map<String, Object> propertyMap) {
            defaultProperty = propertyMap;
            return this;
        }

        public Builder setLimitCount(int limitCount) {
            this.limitCount = limitCount;
            return this;
        }

        public Builder setLimitTime(long limitTime, @NonNull TimeUnit timeUnit) {
            // Stored in whole seconds, truncated. For example, 2 MINUTES becomes 120 and 500
            // MILLISECONDS becomes 0.
            this.limitTime = timeUnit.toSeconds(limitTime);
            return this;
        }

        public Builder setPrivateSign(boolean hasPrivateSign){
            this.privateSign = hasPrivateSign;
            return this;
        }

        public Builder setServiceUrl(String url) {
            serviceUrl = url;
            return this;
        }

        public Builder setTid(String tid) {
            this.tid = tid;
            return this;
        }
    }
}
