package com.hihonor.hm.networkkit.log;

import com.hihonor.hm.networkkit.util.NKLogger;

/**
 * Default NetworkLogger: writes through the network kit's logger.
 */
public class NetworkLogger implements INetworkLogger {

    private static final String TAG = "NetworkLogger";

    @Override
    public void log(String message) {
        NKLogger.i(TAG, message);
    }
}
