/*
 * Captures the timestamps of one HTTP call together with its URL, method, protocol, network type
 * and response code, and derives per-phase durations from them. Callers fill the nested Builder
 * with raw timestamps, which are read back through the Millis getters. build computes a Duration
 * from pairs of those stamps, falling back to later phases when an earlier one has no stamp, and
 * hands everything to the private constructor. The result is immutable and exposed only through
 * the Metrics interface getters.
 */
package com.hihonor.hm.networkkit.listener;

import androidx.annotation.NonNull;

import com.hihonor.hm.networkkit.listener.model.Metrics;

/**
 * Package-private, so code outside this package sees instances only as Metrics.
 */
class RealMetrics implements Metrics {
    private static final String TAG = "RealMetrics";

    private final String url;
    private final String protocol;
    private final String method;
    private final String networkType;
    private final int responseCode;
    private final long callStartTime;
    private final long callEndTime;
    private final long connectStartTime;
    private final long connectEndTime;
    private final long dnsStartTime;
    private final long dnsEndTime;
    private final long secureConnectStartTime;
    private final long secureConnectEndTime;
    private final long requestSendingStartTime;
    private final long requestSendingEndTime;
    private final long responseReceivingStartTime;
    private final long responseReceivingEndTime;
    /**
     * Computed by Builder.build from the timestamps and never set directly; it is the only derived
     * value in the class.
     */
    private final Metrics.Duration duration;

    /**
     * Private, so every instance goes through Builder.build, which fills in duration before this
     * copy runs.
     */
    private RealMetrics(Builder builder) {
        this.duration = builder.duration;
        this.url = builder.url;
        this.protocol = builder.protocol;
        this.method = builder.method;
        this.networkType = builder.networkType;
        this.responseCode = builder.responseCode;
        this.callStartTime = builder.callStartTime;
        this.callEndTime = builder.callEndTime;
        this.connectStartTime = builder.connectStartTime;
        this.connectEndTime = builder.connectEndTime;
        this.dnsStartTime = builder.dnsStartTime;
        this.dnsEndTime = builder.dnsEndTime;
        this.secureConnectStartTime = builder.secureConnectStartTime;
        this.secureConnectEndTime = builder.secureConnectEndTime;
        this.requestSendingStartTime = builder.requestSendingStartTime;
        this.requestSendingEndTime = builder.requestSendingEndTime;
        this.responseReceivingStartTime = builder.responseReceivingStartTime;
        this.responseReceivingEndTime = builder.responseReceivingEndTime;
    }

    @Override
    public long getCallEndTimeMillis() {
        return callEndTime;
    }

    @Override
    public long getCallStartTimeMillis() {
        return callStartTime;
    }

    @Override
    public int getCode() {
        return responseCode;
    }

    @Override
    public long getConnectEndTimeMillis() {
        return connectEndTime;
    }

    @Override
    public long getConnectStartTimeMillis() {
        return connectStartTime;
    }

    @Override
    public long getDnsEndTimeMillis() {
        return dnsEndTime;
    }

    @Override
    public long getDnsStartTimeMillis() {
        return dnsStartTime;
    }

    @NonNull
    @Override
    public Metrics.Duration getDuration() {
        return duration;
    }

    @NonNull
    @Override
    public String getMethod() {
        return method;
    }

    @NonNull
    @Override
    public String getNetworkType() {
        return networkType;
    }

    @NonNull
    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public long getRequestSendingEndTimeMillis() {
        return requestSendingEndTime;
    }

    @Override
    public long getRequestSendingStartTimeMillis() {
        return requestSendingStartTime;
    }

    @Override
    public long getResponseReceivingEndTimeMillis() {
        return responseReceivingEndTime;
    }

    @Override
    public long getResponseReceivingStartTimeMillis() {
        return responseReceivingStartTime;
    }

    @Override
    public long getSecureConnectEndTimeMillis() {
        return secureConnectEndTime;
    }

    @Override
    public long getSecureConnectStartTimeMillis() {
        return secureConnectStartTime;
    }

    @NonNull
    @Override
    public String getSecureUrl() {
        int query = url.indexOf("?");

        return query > 0 ? url.substring(0, query) : url;
    }

    @NonNull
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Setters only store values. Nothing is checked or ordered until build, so setters may be
     * called in any order, and any timestamp left unset stays 0, which timeDiff treats as absent.
     */
    public static class Builder {
        private String url;
        private String protocol;
        private String method;
        private String networkType;
        private int responseCode;
        private long callStartTime;
        private long callEndTime;
        private long connectStartTime;
        private long connectEndTime;
        private long dnsStartTime;
        private long dnsEndTime;
        private long secureConnectStartTime;
        private long secureConnectEndTime;
        private long requestSendingStartTime;
        private long requestSendingEndTime;
        private long responseReceivingStartTime;
        private long responseReceivingEndTime;
        private Metrics.Duration duration;

        /**
         * Zero marks a phase that never happened, so a missing start or end yields 0 rather than a
         * huge or negative span. An end earlier than its start is also clamped to 0, e.g. (1050,
         * 1040) gives 0.
         */
        private long timeDiff(long start, long end) {
            if (start == 0 || end == 0) {
                return 0L;
            }

            return Math.max(end - start, 0);
        }

        /**
         * Returns the first strictly positive argument, or 0 if there is none. This lets a
         * duration fall back to the next phase's start when an earlier phase has no stamp.
         */
        private long validTime(long... time) {
            for (long t : time) {
                if (t > 0) {
                    return t;
                }
            }
            return 0;
        }

        @NonNull
        public RealMetrics build() {
            // Worked trace with callStart 1000, dnsStart 1010, dnsEnd 1030, connectStart 1030,
            // secureStart 1050, secureEnd 1080, connectEnd 1085, reqStart 1090, reqEnd 1095,
            // respStart 1195, respEnd 1200 and callEnd 1210 gives: callTotal 210, queueWaiting 10,
            // dns 20, tcp 20, ssl 30, connection 55, clientProcessing 5, requestSending 5,
            // serverProcessing 100, responseReceiving 5, responseReturning 10.
            Duration duration = new RealMetrics.Duration();
            duration.callTotalMs = timeDiff(callStartTime, callEndTime);
            // Waiting ends at the earliest phase that ran. With no DNS, connect or secure stamps,
            // it measures from call start to request start.
            duration.queueWaitingMs = timeDiff(callStartTime,
                    validTime(dnsStartTime, connectStartTime, secureConnectStartTime, requestSendingStartTime));
            duration.dnsLookupMs = timeDiff(dnsStartTime, dnsEndTime);
            // TCP time ends where TLS begins. With no secure stamp, it runs to connectEnd instead.
            duration.tcpConnectionMs = timeDiff(connectStartTime, validTime(secureConnectStartTime, connectEndTime));
            duration.sslHandshakeMs = timeDiff(secureConnectStartTime, secureConnectEndTime);
            // Covers the whole connect phase, TLS included; in the trace above, 55 = 20 TCP + 30
            // TLS + 5 from secure end to connect end.
            duration.connectionMs = timeDiff(connectStartTime, connectEndTime);
            // Measures the gap from connect end to request start. Without a connect end stamp,
            // validTime picks requestSendingStartTime itself, which gives 0 rather than a span
            // from some earlier point.
            duration.clientProcessingMs = timeDiff(validTime(connectEndTime, requestSendingStartTime), requestSendingStartTime);
            duration.requestSendingMs = timeDiff(requestSendingStartTime, requestSendingEndTime);
            duration.serverProcessingMs = timeDiff(requestSendingEndTime, responseReceivingStartTime);
            duration.responseReceivingMs = timeDiff(responseReceivingStartTime, responseReceivingEndTime);
            // Time from the end of response receiving until the call ended.
            duration.responseReturningMs = timeDiff(responseReceivingEndTime, callEndTime);
            // Stored on the builder so the constructor can copy it like the other fields; each
            // build replaces it with a new object.
            this.duration = duration;

            return new RealMetrics(this);
        }

        public Builder setCallEndTime(long callEndTime) {
            this.callEndTime = callEndTime;
            return this;
        }

        public Builder setCallStartTime(long callStartTime) {
            this.callStartTime = callStartTime;
            return this;
        }

        public Builder setConnectEndTime(long connectEndTime) {
            this.connectEndTime = connectEndTime;
            return this;
        }

        public Builder setConnectStartTime(long connectStartTime) {
            this.connectStartTime = connectStartTime;
            return this;
        }

        public Builder setDnsEndTime(long dnsEndTime) {
            this.dnsEndTime = dnsEndTime;
            return this;
        }

        public Builder setDnsStartTime(long dnsStartTime) {
            this.dnsStartTime = dnsStartTime;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setProtocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setRequestSendingEndTime(long requestSendingEndTime) {
            this.requestSendingEndTime = requestSendingEndTime;
            return this;
        }

        public Builder setRequestSendingStartTime(long requestSendingStartTime) {
            this.requestSendingStartTime = requestSendingStartTime;
            return this;
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setResponseReceivingEndTime(long responseReceivingEndTime) {
            this.responseReceivingEndTime = responseReceivingEndTime;
            return this;
        }

        public Builder setResponseReceivingStartTime(long responseReceivingStartTime) {
            this.responseReceivingStartTime = responseReceivingStartTime;
            return this;
        }

        public Builder setSecureConnectEndTime(long secureConnectEndTime) {
            this.secureConnectEndTime = secureConnectEndTime;
            return this;
        }

        public Builder setSecureConnectStartTime(long secureConnectStartTime) {
            this.secureConnectStartTime = secureConnectStartTime;
            return this;
        }

        /**
         * The full URL, query included, is kept here; getSecureUrl trims the query only when it is
         * read.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Public nested class whose fields have no setters. Only RealMetrics.Builder.build, being code
     * inside the same outer class, assigns them, and it sets all eleven on every build.
     */
    public static class Duration implements Metrics.Duration {
        private long queueWaitingMs;     //队列等待时间
        private long clientProcessingMs; //客户端处理请求时长
        private long dnsLookupMs;        //DNS时长
        private long connectionMs;       //总TCP连接时长
        private long sslHandshakeMs;     //TLS时长
        private long tcpConnectionMs;    //tcp链接时长
        private long requestSendingMs;   //请求发送时长
        private long serverProcessingMs; //服务时延
        private long responseReceivingMs;//响应接收时长
        private long responseReturningMs;//响应接收结束到调用结束的时长
        private long callTotalMs;        //总时长

        @Override
        public long getCallTotalMs() {
            return callTotalMs;
        }

        @Override
        public long getClientProcessingMs() {
            return clientProcessingMs;
        }

        @Override
        public long getConnectionMs() {
            return connectionMs;
        }

        @Override
        public long getDnsLookupMs() {
            return dnsLookupMs;
        }

        @Override
        public long getQueueWaitingMs() {
            return queueWaitingMs;
        }

        @Override
        public long getRequestSendingMs() {
            return requestSendingMs;
        }

        @Override
        public long getResponseReceivingMs() {
            return responseReceivingMs;
        }

        @Override
        public long getResponseReturningMs() {
            return responseReturningMs;
        }

        @Override
        public long getServerProcessingMs() {
            return serverProcessingMs;
        }

        @Override
        public long getSslHandshakeMs() {
            return sslHandshakeMs;
        }

        @Override
        public long getTcpConnectionMs() {
            return tcpConnectionMs;
        }
    }

}
