/*
 * Holds one immutable set of per-call network timing figures, plus a flag for whether the response
 * came over QUIC, and is marked deprecated. Values are collected on the nested Builder through
 * chained setters and copied into final fields when build runs. After that the object is read only
 * through getters and toString. Nothing here computes or validates the figures: whatever the
 * caller sets, including negative numbers, is stored as given, and any setter not called leaves
 * its field at 0 or false.
 */
package com.hihonor.hm.networkkit.info;

/**
 * 监听器信息类
 * proxySelectTime                 代理选择时间
 * queueWaitingDuration            队列等待时间
 * dnsResolutionDuration           DNS解析时间
 * tcpConnectionDuration           tcp链接时长
 * tlsConnectionDuration           tls链接时长
 * totalConnectionDuration         总链接时长
 * requestSendingDuration          请求发送时长
 * serverProcessingDuration        服务时延
 * responseReceivingDuration       响应接收时长
 * callTotalTime                   呼叫总时间
 * responseBodyParsingDuration     响应体解析时间
 * clientProcessingRequestDuration 客户端处理请求时间
 * isQuicResponse                  是否使用QUIC协议
 */
@Deprecated
public final class EvenListerInfo {
    /**
     * Every field is final and assigned once in the constructor, so a built instance never
     * changes. The units are whatever the caller used when filling the Builder.
     */
    private final long proxySelectTime;
    private final long queueWaitingDuration;
    private final long dnsResolutionDuration;
    private final long tcpConnectionDuration;
    private final long tlsConnectionDuration;
    private final long totalConnectionDuration;
    private final long requestSendingDuration;
    private final long serverProcessingDuration;
    private final long responseReceivingDuration;
    private final long callTotalTime;
    private final long responseBodyParsingDuration;
    private final long clientProcessingRequestDuration;
    private final boolean isQuicResponse;

    /**
     * Copies the builder's current values field by field, so later setter calls on the same
     * builder do not alter this instance. The builder must not be null. The constructor is public,
     * so callers may pass a Builder directly instead of calling build.
     */
    public EvenListerInfo(Builder builder) {
        this.proxySelectTime = builder.proxySelectTime;
        this.queueWaitingDuration = builder.queueWaitingDuration;
        this.dnsResolutionDuration = builder.dnsResolutionDuration;
        this.tcpConnectionDuration = builder.tcpConnectionDuration;
        this.tlsConnectionDuration = builder.tlsConnectionDuration;
        this.totalConnectionDuration = builder.totalConnectionDuration;
        this.requestSendingDuration = builder.requestSendingDuration;
        this.serverProcessingDuration = builder.serverProcessingDuration;
        this.responseReceivingDuration = builder.responseReceivingDuration;
        this.callTotalTime = builder.callTotalTime;
        this.responseBodyParsingDuration = builder.responseBodyParsingDuration;
        this.clientProcessingRequestDuration = builder.clientProcessingRequestDuration;
        this.isQuicResponse = builder.isQuicResponse;
    }

    /**
     * 获取呼叫总时间
     *
     * @return 呼叫总时间
     */
    public long getCallTotalTime() {
        return callTotalTime;
    }

    /**
     * 获取客户端处理请求时间
     *
     * @return 客户端处理请求时间
     */
    public long getClientProcessingRequestDuration() {
        return clientProcessingRequestDuration;
    }

    /**
     * 获取DNS解析时间
     *
     * @return DNS解析时间
     */
    public long getDnsResolutionDuration() {
        return dnsResolutionDuration;
    }

    /**
     * 获取代理选择时间
     *
     * @return 代理选择时间
     */
    public long getProxySelectTime() {
        return proxySelectTime;
    }

    /**
     * 获取队列等待时间
     *
     * @return 队列等待时间
     */
    public long getQueueWaitingDuration() {
        return queueWaitingDuration;
    }

    /**
     * 获取请求发送时间
     *
     * @return 请求发送时间
     */
    public long getRequestSendingDuration() {
        return requestSendingDuration;
    }

    /**
     * 获取响应体解析时间
     *
     * @return 响应体解析时间
     */
    public long getResponseBodyParsingDuration() {
        return responseBodyParsingDuration;
    }

    /**
     * 获取接收响应的时间
     *
     * @return 接收响应的时间
     */
    public long getResponseReceivingDuration() {
        return responseReceivingDuration;
    }

    /**
     * 获取服务时延
     *
     * @return 服务时延
     */
    public long getServerProcessingDuration() {
        return serverProcessingDuration;
    }

    /**
     * 获取TCP连接持续时间
     *
     * @return TCP连接持续时间
     */
    public long getTcpConnectionDuration() {
        return tcpConnectionDuration;
    }

    /**
     * Returns the TLS connection figure exactly as passed to setTlsConnectionDuration, or 0 if
     * that setter was never called.
     */
    public long getTlsConnectionDuration() {
        return tlsConnectionDuration;
    }

    /**
     * Returns the total connection figure as set. It is stored on its own and is not derived from
     * the TCP and TLS figures.
     */
    public long getTotalConnectionDuration() {
        return totalConnectionDuration;
    }

    /**
     * True only when setQuicResponse(true) was called on the builder; otherwise it stays false.
     */
    public boolean isQuicResponse() {
        return isQuicResponse;
    }

    /**
     * Prints all thirteen fields, starting with callTotalTime rather than following declaration
     * order. A new field must be added here, as well as in the constructor and the Builder, to
     * appear in the output.
     */
    @Override
    public String toString() {
        return "EvenListerInfo{" +
                "callTotalTime=" + callTotalTime +
                ", proxySelectTime=" + proxySelectTime +
                ", queueWaitingDuration=" + queueWaitingDuration +
                ", dnsResolutionDuration=" + dnsResolutionDuration +
                ", tcpConnectionDuration=" + tcpConnectionDuration +
                ", tlsConnectionDuration=" + tlsConnectionDuration +
                ", totalConnectionDuration=" + totalConnectionDuration +
                ", clientProcessingRequestDuration=" + clientProcessingRequestDuration +
                ", requestSendingDuration=" + requestSendingDuration +
                ", serverProcessingDuration=" + serverProcessingDuration +
                ", responseReceivingDuration=" + responseReceivingDuration +
                ", responseBodyParsingDuration=" + responseBodyParsingDuration +
                ", isQuicResponse=" + isQuicResponse +
                '}';
    }

    /**
     * Mutable collector for the figures. It is not synchronized, so one builder should be filled
     * from a single thread or under external locking. It can be reused: each build takes a fresh
     * snapshot of whatever values are set at that moment.
     */
    public static class Builder {

        private long proxySelectTime;
        private long queueWaitingDuration;
        private long dnsResolutionDuration;
        private long tcpConnectionDuration;
        private long tlsConnectionDuration;
        private long totalConnectionDuration;
        private long requestSendingDuration;
        private long serverProcessingDuration;
        private long responseReceivingDuration;
        private long callTotalTime;
        private long responseBodyParsingDuration;
        private long clientProcessingRequestDuration;
        private boolean isQuicResponse;

        /**
         * Creates a new instance on each call. Two builds with no setter calls between them give
         * distinct objects holding equal values.
         */
        public EvenListerInfo build() {
            return new EvenListerInfo(this);
        }

        /**
         * The parameter name differs from the field it sets; the value is stored in callTotalTime.
         */
        public Builder setCallTotalTime(long totalTime) {
            this.callTotalTime = totalTime;
            return this;
        }

        public Builder setClientProcessingRequestDuration(long clientProcessingRequestDuration) {
            this.clientProcessingRequestDuration = clientProcessingRequestDuration;
            return this;
        }

        public Builder setDnsResolutionDuration(long dnsResolutionDuration) {
            this.dnsResolutionDuration = dnsResolutionDuration;
            return this;
        }

        public Builder setProxySelectTime(long proxySelectTime) {
            this.proxySelectTime = proxySelectTime;
            return this;
        }

        public Builder setQueueWaitingDuration(long queueWaitingDuration) {
            this.queueWaitingDuration = queueWaitingDuration;
            return this;
        }

        /**
         * The setter drops the "is" prefix while the getter keeps it, so setQuicResponse pairs
         * with isQuicResponse.
         */
        public Builder setQuicResponse(boolean quicResponse) {
            this.isQuicResponse = quicResponse;
            return this;
        }

        public Builder setRequestSendingDuration(long requestSendingDuration) {
            this.requestSendingDuration = requestSendingDuration;
            return this;
        }

        public Builder setResponseBodyParsingDuration(long responseBodyParsingDuration) {
            this.responseBodyParsingDuration = responseBodyParsingDuration;
            return this;
        }

        public Builder setResponseReceivingDuration(long responseReceivingDuration) {
            this.responseReceivingDuration = responseReceivingDuration;
            return this;
        }

        public Builder setServerProcessingDuration(long serverProcessingDuration) {
            this.serverProcessingDuration = serverProcessingDuration;
            return this;
        }

        public Builder setTcpConnectionDuration(long tcpConnectionDuration) {
            this.tcpConnectionDuration = tcpConnectionDuration;
            return this;
        }

        public Builder setTlsConnectionDuration(long tlsConnectionDuration) {
            this.tlsConnectionDuration = tlsConnectionDuration;
            return this;
        }

        /**
         * Like the other setters, it returns this so calls chain, e.g. new
         * Builder().setDnsResolutionDuration(20).setTotalConnectionDuration(55).build().
         */
        public Builder setTotalConnectionDuration(long totalConnectionDuration) {
            this.totalConnectionDuration = totalConnectionDuration;
            return this;
        }
    }
}
