package com.hihonor.gamecenter.base_h5.jsbridge;

/**
 * Receives the answer to a bridge message: a handler's reply to the page, or the page's reply to
 * a native call.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
