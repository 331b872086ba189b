/*
 * Declares int error codes between 30006 and 30088, plus one deprecated message string, with @Keep
 * asking the code shrinker to retain the interface. The two nested interfaces declare nothing.
 */
package com.hihonor.gamecenter.attributionsdk.attribution;

import androidx.annotation.Keep;

@Keep
public interface ErrorCode {

    interface ErrorCategory {
    }

    interface ErrorSubcode {
    }

    /**
     * 响应失败
     */
    int RESPONSE_FAIL = 30006;

    /**
     * 广告落地页URL为null
     */
    @Deprecated
    int AD_LANDING_PAGE_URL_IS_NULL = 30039;

    /**
     * 广告落地页URL为null
     */
    @Deprecated
    String REPORT_AD_LANDING_PAGE_URL_IS_NULL = "landingPageUrl is null";

    @Deprecated
    int SDK_STATUES_FALSE = 30038;

    @Deprecated
    int SDK_STATUES_LIMIT_FALSE = 30037;

    int DB_CREATE_ERROR = 30042;

    int CRASH_CODE = 30088;
}
