package com.hihonor.hm.networkkit.log;

/**
 * Writes out the lines the log strategy formats.
 */
public interface INetworkLogger {

    void log(String message);
}
