/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics.process;

public class HiAnalyticsConfig {
    private final String collectUrl;

    private HiAnalyticsConfig(Builder builder) {
        this.collectUrl = builder.collectUrl;
    }

    public String getCollectUrl() {
        return collectUrl;
    }

    public static class Builder {
        private String collectUrl;

        public Builder setCollectURL(String url) {
            this.collectUrl = url;
            return this;
        }

        public Builder n(String url) {
            return setCollectURL(url);
        }

        public Builder setEnableUUID(boolean enable) {
            return this;
        }

        public Builder setUdid(String udid) {
            return this;
        }

        public Builder setChannel(String channel) {
            return this;
        }

        public Builder setAutoReportThreshold(int threshold) {
            return this;
        }

        public Builder setHonorOAID(String oaid) {
            return this;
        }

        public Builder l(int logLevel) {
            return this;
        }

        public Builder r(boolean enable) {
            return this;
        }

        public HiAnalyticsConfig build() {
            return new HiAnalyticsConfig(this);
        }

        public HiAnalyticsConfig k() {
            return build();
        }
    }
}
