/*
 * Carries the parameters of one getDeliverCountry store request and turns them into a URL-encoded
 * form body and a request URL. The package-private Builder writes the fields directly and returns
 * the same object from build(). The store URL comes separately through setStoreUrl; until it is
 * set, getRequestUrl and getStoreUrl log a warning and return "".
 */
package com.hihonor.appgallery.devicekit.impl;

import android.text.TextUtils;

import com.hihonor.appgallery.devicekit.DeviceKitLog;
import com.hihonor.appgallery.devicekit.api.IInvokerParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InvokerParams implements IInvokerParams {
    private static final String TAG = "InvokerParams";
    private String mStoreUrl;
    private String mStoreApi = "tlsApis";
    private String mMethod = "client.https.getDeliverCountry";
    /**
     * Fixed when the instance is created: epoch milliseconds as a decimal string.
     */
    private String mTs = String.valueOf(System.currentTimeMillis());
    private String mDeliverCountry;
    private String mLocale;
    private String mMcc;
    private String mMnc;
    private String mVersion;

    /**
     * Turns URLEncoder's form encoding into percent-encoding, and maps null to "". For example, "a
     * b*" becomes "a+b*" and then "a%20b%2A". Replacing '+' is safe, because a literal plus has
     * already been encoded as %2B.
     */
    private static String doURLEncode(String input) {
        try {
            String result = input != null ? URLEncoder.encode(input, "UTF-8") : "";
            result = result.replace("+", "%20");
            result = result.replace("*", "%2A");
            result = result.replace("~", "%7E");
            return result;
        } catch (UnsupportedEncodingException e) {
            DeviceKitLog.LOG.w(TAG, "Exception when URL-encoding the request data.");
            return "";
        }
    }

    @Override
    public String getDeliverCountry() {
        return mDeliverCountry;
    }

    @Override
    public String getLocale() {
        return mLocale;
    }

    @Override
    public String getMcc() {
        return mMcc;
    }

    @Override
    public String getMethod() {
        return mMethod;
    }

    @Override
    public String getMnc() {
        return mMnc;
    }

    /**
     * Fields always appear in this fixed order; a null field becomes an empty value, as in
     * "&mcc=&".
     */
    @Override
    public String getRequestBody() {
        return "method=" + doURLEncode(mMethod)
                + "&ts=" + doURLEncode(mTs)
                + "&deliverCountry=" + doURLEncode(mDeliverCountry)
                + "&locale=" + doURLEncode(mLocale)
                + "&mcc=" + doURLEncode(mMcc)
                + "&mnc=" + doURLEncode(mMnc)
                + "&version=" + doURLEncode(mVersion);
    }

    /**
     * Joins the URL and the API name with exactly one slash: a URL ending in "/api" gives
     * ".../api/tlsApis", and one ending in "/api/" gives the same result.
     */
    @Override
    public String getRequestUrl() {
        if (TextUtils.isEmpty(mStoreUrl)) {
            DeviceKitLog.LOG.w(TAG, "mInvoker is empty, must call 'setStoreInvoker' first.");
            return "";
        }

        return (mStoreUrl.endsWith("/")
                ? mStoreUrl + mStoreApi
                : mStoreUrl + '/' + mStoreApi);
    }

    @Override
    public String getStoreApi() {
        return mStoreApi;
    }

    @Override
    public String getStoreUrl() {
        if (TextUtils.isEmpty(mStoreUrl)) {
            DeviceKitLog.LOG.w(TAG, "mInvoker is empty, must call 'setStoreInvoker' first.");
            return "";
        }

        return mStoreUrl;
    }

    @Override
    public String getTs() {
        return mTs;
    }

    @Override
    public String getVersion() {
        return mVersion;
    }

    /**
     * Rejects null and empty values, so mStoreUrl is either unset or non-empty.
     */
    @Override
    public void setStoreUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url must not be null or empty.");
        }

        this.mStoreUrl = url;
    }

    /**
     * Each Builder owns a single instance. build() returns that same object each time, so a setter
     * called after build() also changes the params already handed out.
     */
    static class Builder {
        private InvokerParams params = new InvokerParams();

        Builder setDeliverCountry(String deliverCountry) {
            params.mDeliverCountry = deliverCountry;
            return this;
        }

        Builder setLocale(String locale) {
            params.mLocale = locale;
            return this;
        }

        Builder setMcc(String mcc) {
            params.mMcc = mcc;
            return this;
        }

        Builder setMnc(String mnc) {
            params.mMnc = mnc;
            return this;
        }

        public Builder setVersion(String version) {
            params.mVersion = version;
            return this;
        }

        public IInvokerParams build() {
            return params;
        }
    }
}
