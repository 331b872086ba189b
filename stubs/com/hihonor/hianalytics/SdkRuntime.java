/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics;

public final class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();

    private final Config config = new Config();

    private SdkRuntime() {
    }

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public boolean isBackgroundReportEnabled() {
            return true;
        }
    }
}
