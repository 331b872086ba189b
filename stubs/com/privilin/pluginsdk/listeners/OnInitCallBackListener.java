// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the result of
// initialising the engine.
package com.privilin.pluginsdk.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String msg);
}
