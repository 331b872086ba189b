/*
 * Collects the four LiteParams values through setters and copies them into a new LiteParams on
 * each build call.
 */
package com.hihonor.honorid.lite.data;

import com.hihonor.honorid.LiteLogInterceptor;


public class LiteParamsBuilder {
    private String clientId;
    private String packageName;
    private String countryCode;
    private LiteLogInterceptor logInterceptor;

    /**
     * Unset fields pass through as null; build can be called again after more setter calls, and
     * objects built earlier keep their values.
     */
    public final LiteParams build() {
        return new LiteParams(clientId, packageName, countryCode, logInterceptor);
    }

    /**
     * Setters return void, so calls cannot be chained.
     */
    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setLogInterceptor(LiteLogInterceptor logInterceptor) {
        this.logInterceptor = logInterceptor;
    }
}
