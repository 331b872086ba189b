// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the engine's
// entry point. No engine is present, so init always fails and there is no cloud session id.
package com.privilin.pluginsdk;

import android.content.Context;
import android.os.Bundle;

import com.privilin.pluginsdk.listeners.OnInitCallBackListener;

public class HmcpManager {
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";

    private static final HmcpManager INSTANCE = new HmcpManager();

    public static HmcpManager getInstance() {
        return INSTANCE;
    }

    /** No cloud session exists without the engine. */
    public String getCloudId() {
        return "";
    }

    public void init(Bundle param, Context context, OnInitCallBackListener listener) {
        if (listener != null) {
            listener.fail("cloud game engine not available");
        }
    }
}
