/*
 * Holds the HiAnalytics channel settings, built through the nested Builder. Any builder field left
 * unset stays null, or 0 for instanceType. build() always fixes the log level at 10, because the
 * Builder has no setter for it. No setters are exposed after building.
 */
package com.hihonor.hm.tracker.hianalytics;

public class HiAnalyticsTrackConfig {
    private String serverUrl;
    private final String configTag;
    private final int instanceType;
    private final String appId;
    private final int logLevel;

    /**
     * Package-private, so code outside this package must go through Builder.build().
     */
    HiAnalyticsTrackConfig(Builder builder, int logLevel) {
        serverUrl = builder.serverUrl;
        configTag = builder.configTag;
        instanceType = builder.instanceType;
        appId = builder.appId;
        this.logLevel = logLevel;
    }

    public String getAppId() {
        return appId;
    }

    public String getConfigTag() {
        return configTag;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public int getInstanceType() {
        return instanceType;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public static class Builder {
        private String serverUrl;
        private String configTag;
        private int instanceType;
        private String appId;

        public Builder setServerUrl(String value) {
            serverUrl = value;
            return this;
        }

        public Builder setConfigTag(String value) {
            configTag = value;
            return this;
        }

        public Builder setInstanceType(int value) {
            instanceType = value;
            return this;
        }

        public Builder setAppId(String value) {
            appId = value;
            return this;
        }

        public HiAnalyticsTrackConfig build() {
            // The log level is hard-coded here, so every config reports level 10.
            return new HiAnalyticsTrackConfig(this, 10);
        }
    }
}
