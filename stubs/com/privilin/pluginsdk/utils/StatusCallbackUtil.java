// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the keys of the
// player status JSON the engine hands to HmcpPlayerStatusCallback.
package com.privilin.pluginsdk.utils;

public final class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";

    private StatusCallbackUtil() {
    }
}
