package com.hihonor.appgallery.devicekit.api;

/**
 * Parameters of the store call that looks up the delivery country.
 */
public interface IInvokerParams {
    String getDeliverCountry();

    String getLocale();

    String getMcc();

    String getMethod();

    String getMnc();

    String getRequestBody();

    String getRequestUrl();

    String getStoreApi();

    String getStoreUrl();

    String getTs();

    String getVersion();

    void setStoreUrl(String url);
}
