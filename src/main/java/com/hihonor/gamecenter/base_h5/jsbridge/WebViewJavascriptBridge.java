/*
 * Declares a bridge contract for sending a string, with or without a CallBackFunction.
 */
package com.hihonor.gamecenter.base_h5.jsbridge;

public interface WebViewJavascriptBridge {
    
    void send(String str);

    void send(String str, CallBackFunction callBackFunction);
}
