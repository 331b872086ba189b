package com.hihonor.iap.sdk;

/**
 * Told whether the binding to the payment service came up.
 */
public interface ConnectionStateListener {

    void onConnected();

    void onConnectionFailed(int errorCode, String errorMsg);
}
