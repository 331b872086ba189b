package com.hihonor.gamecenter.base_h5.jsbridge;

/**
 * Answers one named call from the page; the reply goes back through the function.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
