/*
 * Read-only record of one network call. It has paired start and end times in milliseconds for the
 * call, DNS, connect, secure connect, request sending and response receiving phases. It also
 * carries the status code, method, protocol, network type and URLs. Duration gives the per-phase
 * spans as elapsed milliseconds.
 */
package com.hihonor.hm.networkkit.listener.model;

import androidx.annotation.NonNull;

/**
 * The timings of one network call, as the network kit's event listener reports them.
 */
public interface Metrics {
    long getCallEndTimeMillis();

    long getCallStartTimeMillis();

    int getCode();

    long getConnectEndTimeMillis();

    long getConnectStartTimeMillis();

    long getDnsEndTimeMillis();

    long getDnsStartTimeMillis();

    /**
     * Non-null by contract, so callers can read the phase spans without a null check.
     */
    @NonNull
    Duration getDuration();

    @NonNull
    String getMethod();

    @NonNull
    String getNetworkType();

    @NonNull
    String getProtocol();

    long getRequestSendingEndTimeMillis();

    long getRequestSendingStartTimeMillis();

    long getResponseReceivingEndTimeMillis();

    long getResponseReceivingStartTimeMillis();

    long getSecureConnectEndTimeMillis();

    long getSecureConnectStartTimeMillis();

    /**
     * Both URL getters are non-null by contract.
     */
    @NonNull
    String getSecureUrl();

    @NonNull
    String getUrl();

    /**
     * The call's phases in milliseconds.
     */
    interface Duration {
        long getCallTotalMs();

        long getClientProcessingMs();

        long getConnectionMs();

        long getDnsLookupMs();

        long getQueueWaitingMs();

        long getRequestSendingMs();

        long getResponseReceivingMs();

        long getResponseReturningMs();

        long getServerProcessingMs();

        long getSslHandshakeMs();

        long getTcpConnectionMs();
    }
}
