/*
 * Holds the values a caller supplies to set up the SDK: client id, package name, country code and
 * a log interceptor. Instances come from LiteParamsBuilder.build, and every field has a getter but
 * no setter.
 */
package com.hihonor.honorid.lite.data;

import com.hihonor.honorid.LiteLogInterceptor;

public class LiteParams {
    private String clientId;
    private String packageName;
    private String countryCode;
    private LiteLogInterceptor logInterceptor;
    /**
     * The constructor always sets this to null and the class has no setter, so getAccessToken
     * returns null for every instance.
     */
    private String accessToken;

    public LiteParams(String clientId, String packageName, String countryCode, LiteLogInterceptor logInterceptor) {
        this.clientId = clientId;
        this.packageName = packageName;
        this.countryCode = countryCode;
        accessToken = null;
        this.logInterceptor = logInterceptor;
    }

    public final String getClientId() {
        return clientId;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final LiteLogInterceptor getLogInterceptor() {
        return logInterceptor;
    }

    public final String getAccessToken() {
        return accessToken;
    }
}
