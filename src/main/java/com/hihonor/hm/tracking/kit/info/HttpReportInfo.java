/*
 * Holds HTTP report details; its toString always returns the same fixed text built from literals,
 * since the class declares no fields.
 */
package com.hihonor.hm.tracking.kit.info;

/**
 * HTTP上报相关信息
 */
public class HttpReportInfo {

    @Override
    public String toString() {
        return "RetryInfo{serverUrl='null'"
                + ", startReqTime=0"
                + ", endReqTime=0"
                + ", retryTimes=-1"
                + ", retryMode='null'"
                + ", retryDelayTime=0"
                + ", statusCode=-1"
                + ", exception='null'"
                + '}';
    }
}
