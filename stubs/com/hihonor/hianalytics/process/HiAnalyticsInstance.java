/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics.process;

import android.content.Context;

import com.hihonor.hianalytics.util.SystemUtils;

import java.util.LinkedHashMap;

public class HiAnalyticsInstance {
    HiAnalyticsInstance() {
    }

    public void setAppid(String appId) {
    }

    public void setHansetBrandId(String brandId) {
    }

    public void setHandsetManufacturer(String manufacturer) {
    }

    public void setAppBrandId(String brandId) {
    }

    public void setAccountBrandId(String brandId) {
    }

    public void setUpid(int type, String upid) {
    }

    public void onEvent(int type, String eventId, LinkedHashMap<String, String> data) {
    }

    public void onStreamEvent(int type, String eventId, LinkedHashMap<String, String> data) {
    }

    public void onReport(int type) {
    }

    public void onReportNew(int type) {
    }

    public void refresh(int type, HiAnalyticsConfig config) {
    }

    public static class Builder {
        public Builder(Context context) {
            SystemUtils.setContext(context);
        }

        public Builder setOperConf(HiAnalyticsConfig config) {
            return this;
        }

        public Builder setMaintConf(HiAnalyticsConfig config) {
            return this;
        }

        public Builder d(HiAnalyticsConfig config) {
            return this;
        }

        public Builder e(HiAnalyticsConfig config) {
            return this;
        }

        public Builder f(HiAnalyticsConfig config) {
            return this;
        }

        /** Makes an instance under the tag, or null when the tag already has one. */
        public HiAnalyticsInstance create(String tag) {
            return HiAnalyticsManager.register(tag, false);
        }

        public HiAnalyticsInstance a(String tag) {
            return create(tag);
        }

        /** Makes or replaces the instance under the tag. */
        public HiAnalyticsInstance refresh(String tag) {
            return HiAnalyticsManager.register(tag, true);
        }

        public HiAnalyticsInstance b(String tag) {
            return refresh(tag);
        }
    }
}
