/*
 * Times each OkHttp call by taking a wall-clock millisecond stamp in most EventListener callbacks,
 * then turns those stamps into phase durations when the call ends or fails. Every callback first
 * forwards its event to the listeners built by the app's own factories. callEnd and callFailed
 * each run one chain in order: compute the shared proxy, queue, DNS, TCP and TLS durations;
 * compute the path-specific durations; report through NetworkKitReporter under a fixed event id;
 * hand the values to an optional IEventReportListener; log them; zero the stamps. The success
 * chain runs only when response headers were received. Factory builds a new instance for each
 * call.
 */
package com.hihonor.hm.networkkit.listener;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.common.report.StatReporter;
import com.hihonor.hm.networkkit.info.EvenListerInfo;
import com.hihonor.hm.networkkit.report.NetworkKitReporter;
import com.hihonor.hm.networkkit.util.DeviceUtils;
import com.hihonor.hm.networkkit.util.NKLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkKitEvenListener extends EventListener {

    private static final String TAG = "NetworkKitEvenListener";

    /**
     * Stamps from System.currentTimeMillis; 0 means the event has not been seen, and the duration
     * code picks its fallbacks by testing for 0.
     */
    private long callStartTime;

    private long callEndTime;

    private long callFailedTime;

    private long proxySelectStartTime;

    private long proxySelectEndTime;

    private long dnsStartTime;

    private long dnsEndTime;

    private long secureConnectStartTime;

    private long secureConnectEndTime;

    private long connectStartTime;

    private long connectEndTime;

    /**
     * Set by connectFailed and read only by the failure calculations.
     */
    private long connectFailedTime;

    private long requestHeadersStartTime;

    private long requestHeadersEndTime;

    private long requestBodyEndTime;

    private long requestFailedTime;

    private long responseHeadersStartTime;

    private long responseHeadersEndTime;

    private long responseBodyEndTime;

    private long responseFailedTime;

    /**
     * Durations in milliseconds, recomputed from the stamps in callEnd or callFailed before they
     * are reported, handed on and logged.
     */
    private long callTotalDuration;

    private long proxySelectDuration;

    private long queueWaitingDuration;

    private long dnsDuration;

    private long tcpConnectDuration;

    private long tlsConnectDuration;

    private long totalConnectDuration;

    private long clientProcessingDuration;

    private long requestSendingDuration;

    private long serverProcessingDuration;

    private long responseReceivingDuration;

    private long responseBodyParsingDuration;

    /**
     * Used to reach the NetworkKitReporter instance and to read the network type for each report.
     */
    private Context appContext;

    /**
     * 数据上报监听接口
     */
    private IEventReportListener eventReportListener;

    /**
     * Captured in responseHeadersEnd; callEnd does no timing work while this is null, and
     * reportSuccess reads the URL, method, code and protocol from it.
     */
    private Response response;

    /**
     * The listeners the app's own factories made for this call; each event is handed on to them.
     */
    private final List<EventListener> listeners;

    /**
     * With an empty list, every forwarding loop does nothing.
     */
    public NetworkKitEvenListener(Context context) {
        this(context, new ArrayList<>());
    }

    /**
     * The list is stored as given and iterated on every event, so it must not be null.
     */
    public NetworkKitEvenListener(Context context, @NonNull List<EventListener> listeners) {
        appContext = context;
        this.listeners = listeners;
    }

    /**
     * Each phase end falls back to the latest stamp that was set, so a phase that was never
     * reached yields 0 rather than a gap against an unset 0. For example, with connectStart 1000,
     * connectFailed 1300 and nothing after it, totalConnect is 300, clientProcessing is 1300−1300
     * = 0, and the request, server and response durations are all 0.
     */
    private void calculateFailureDurations() throws Exception {
        calculateCommonDurations();

        // callEnd is normally still 0 here because callFailed ran instead, so the total is
        // measured to the failure stamp.
        long callEnd = callEndTime == 0 ? callFailedTime : callEndTime;
        callTotalDuration = callEnd - callStartTime;

        // The connect phase ends at connectEnd, else at connectFailed, else at connectStart
        // itself; with no connect stamps at all the result is 0−0 = 0.
        long connectEnd = connectEndTime != 0
                ? connectEndTime
                : (connectFailedTime != 0 ? connectFailedTime : connectStartTime);
        totalConnectDuration = connectEnd - connectStartTime;

        // 计算发送请求头时间
        // 如果请求未发送，则计算为连接时间
        long requestHeadersStart = requestHeadersStartTime != 0
                ? requestHeadersStartTime
                : (connectEndTime != 0
                ? connectEndTime
                : (connectFailedTime != 0 ? connectFailedTime : requestHeadersStartTime));

        // Uses the same end choice as the connect phase, with requestHeadersStartTime as the last
        // resort, so when neither side was stamped clientProcessing comes out as 0.
        long connectEndTimeTmp = connectEndTime != 0
                ? connectEndTime
                : (connectFailedTime != 0 ? connectFailedTime : requestHeadersStartTime);
        clientProcessingDuration = requestHeadersStart - connectEndTimeTmp;

        // The request ends at the body end when there is a body, else at the header end, else at
        // the failure stamp if sending broke off.
        long requestBodyEnd = requestBodyEndTime != 0
                ? requestBodyEndTime
                : (requestHeadersEndTime != 0 ? requestHeadersEndTime : requestFailedTime);
        requestSendingDuration = requestBodyEnd - requestHeadersStartTime;

        // 如果请求未被接收，则计算为请求时间
        long calTmpTime = responseHeadersStartTime != 0
                ? responseHeadersStartTime
                : (requestBodyEndTime != 0
                ? requestBodyEndTime
                : (requestHeadersEndTime != 0 ? requestHeadersEndTime : requestFailedTime));

        long requestBodyEndTimeTmp = requestBodyEndTime != 0
                ? requestBodyEndTime
                : (requestHeadersEndTime != 0 ? requestHeadersEndTime : requestFailedTime);
        serverProcessingDuration = calTmpTime - requestBodyEndTimeTmp;

        // 如果请求头未立即接收，则计算为头部结束时间
        long calTmpEnd = responseBodyEndTime != 0
                ? responseBodyEndTime
                : (responseHeadersEndTime != 0
                ? responseHeadersEndTime
                : (responseFailedTime != 0 ? responseFailedTime : calTmpTime));

        long responseHeadersStart = responseHeadersStartTime != 0
                ? responseHeadersStartTime
                : (requestBodyEndTime != 0
                ? requestBodyEndTime
                : (requestHeadersEndTime != 0 ? requestHeadersEndTime : requestFailedTime));
        responseReceivingDuration = calTmpEnd - responseHeadersStart;

        // When callEnd is 0, both values resolve to the same first response stamp that was set (or
        // to 0), so parsing is always 0 on that path.
        calTmpEnd = responseBodyEndTime != 0
                ? responseBodyEndTime
                : (responseHeadersEndTime != 0
                ? responseHeadersEndTime
                : (responseFailedTime != 0 ? responseFailedTime : callEndTime));
        calTmpTime = callEndTime != 0
                ? callEndTime
                : (responseBodyEndTime != 0
                ? responseBodyEndTime
                : (responseHeadersEndTime != 0 ? responseHeadersEndTime : responseFailedTime));
        responseBodyParsingDuration = calTmpTime - calTmpEnd;
    }

    /**
     * Trace with callStart 1000, connect 1010–1060, headers sent 1062–1063, no body, response
     * headers starting at 1120, body end 1150 and callEnd 1152: client 2, sending 1, server 57,
     * receiving 30, parsing 2, connect 50.
     */
    private void calculateSuccessDurations() throws Exception {
        calculateCommonDurations();

        callTotalDuration = callEndTime - callStartTime;

        // A pooled connection produces no connect events, so both stamps stay 0 and the result is
        // 0.
        totalConnectDuration = connectEndTime - connectStartTime;

        // Without a connect stamp, the gap runs from requestHeadersStart to itself, giving 0.
        long connectStart = connectEndTime != 0 ? connectEndTime : requestHeadersStartTime;
        clientProcessingDuration = requestHeadersStartTime - connectStart;

        // A request without a body never stamps requestBodyEnd, so the header end is used instead.
        long requestBodyEnd = requestBodyEndTime != 0 ? requestBodyEndTime : requestHeadersEndTime;
        requestSendingDuration = requestBodyEnd - requestHeadersStartTime;

        serverProcessingDuration = responseHeadersStartTime - requestBodyEnd;

        long calTmpEnd =
                responseBodyEndTime != 0 ? responseBodyEndTime : responseHeadersEndTime;
        responseReceivingDuration = calTmpEnd - responseHeadersStartTime;

        responseBodyParsingDuration = callEndTime - calTmpEnd;
    }

    /**
     * Zeroes each of the 20 stamps so that leftovers do not feed the next computation on this
     * instance; the durations and the stored response keep their values.
     */
    private void resetTimes() {
        callStartTime = 0;
        callEndTime = 0;
        callFailedTime = 0;
        connectStartTime = 0;
        connectEndTime = 0;
        connectFailedTime = 0;
        dnsStartTime = 0;
        dnsEndTime = 0;
        proxySelectStartTime = 0;
        proxySelectEndTime = 0;
        requestBodyEndTime = 0;
        requestHeadersStartTime = 0;
        requestHeadersEndTime = 0;
        requestFailedTime = 0;
        responseBodyEndTime = 0;
        responseFailedTime = 0;
        responseHeadersStartTime = 0;
        responseHeadersEndTime = 0;
        secureConnectStartTime = 0;
        secureConnectEndTime = 0;
    }

    private void calculateCommonDurations() throws Exception {
        proxySelectDuration = proxySelectEndTime - proxySelectStartTime;

        // Queue waiting runs up to DNS start, else up to the proxy end or proxy start, else to
        // callStart itself (0). For example, callStart 1000 and dnsStart 1004 give 4.
        long dnsStart = dnsStartTime != 0
                ? dnsStartTime
                : (proxySelectEndTime != 0
                ? proxySelectEndTime
                : (proxySelectStartTime != 0 ? proxySelectStartTime : callStartTime));
        queueWaitingDuration = dnsStart - callStartTime;
        // A missing DNS end gives 0 instead of a negative value.
        long dnsEnd = dnsEndTime != 0 ? dnsEndTime : dnsStartTime;
        dnsDuration = dnsEnd - dnsStartTime;

        // With TLS, TCP ends where the handshake starts; without TLS it ends at connectEnd; with
        // only connectStart set it yields 0.
        long secureConnectStart = secureConnectStartTime != 0
                ? secureConnectStartTime
                : (connectEndTime != 0 ? connectEndTime : connectStartTime);
        tcpConnectDuration = secureConnectStart - connectStartTime;

        // A missing TLS end gives a TLS duration of 0.
        long secureConnectEnd = secureConnectEndTime != 0 ? secureConnectEndTime : secureConnectStartTime;
        tlsConnectDuration = secureConnectEnd - secureConnectStartTime;
    }


    /**
     * Packs the durations into an EvenListerInfo and routes it to onSuccessInfo or onFailInfo;
     * nothing is built when no listener was set.
     */
    private void notifyReportListener(Boolean isSuccess) throws Exception {
        if (eventReportListener == null) {
            return;
        }
        EvenListerInfo.Builder builder = new EvenListerInfo.Builder();
        builder.setCallTotalTime(callTotalDuration);
        builder.setProxySelectTime(proxySelectDuration);
        builder.setQueueWaitingDuration(queueWaitingDuration);
        builder.setDnsResolutionDuration(dnsDuration);
        builder.setTcpConnectionDuration(tcpConnectDuration);
        builder.setTlsConnectionDuration(tlsConnectDuration);
        builder.setTotalConnectionDuration(totalConnectDuration);
        builder.setClientProcessingRequestDuration(clientProcessingDuration);
        builder.setRequestSendingDuration(requestSendingDuration);
        builder.setServerProcessingDuration(serverProcessingDuration);
        builder.setResponseReceivingDuration(responseReceivingDuration);
        builder.setResponseBodyParsingDuration(responseBodyParsingDuration);
        EvenListerInfo eventLister = new EvenListerInfo(builder);
        if (isSuccess) {
            eventReportListener.onSuccessInfo(eventLister);
        } else {
            eventReportListener.onFailInfo(eventLister);
        }
    }

    /**
     * Failure reports carry the URL without its query, the method, the network type, the
     * exception's simple class name and the total time only.
     */
    private void reportFailure(Call call, Exception exception) throws Exception {
        String url;
        String urlTmp = call.request().url().toString();
        if (urlTmp == null) {
            url = null;
        } else {
            // Drops everything from the first "?", so a URL ending in /list?page=2 is reported as
            // ending in /list.
            int endIndex = urlTmp.indexOf("?");
            url = endIndex != -1 ? urlTmp.substring(0, endIndex) : urlTmp;
        }
        if (url == null) {
            NKLogger.i(TAG, "The request url is null.");
            return;
        }

        // The same event id is used again below to select the report mode.
        StatReporter.Committer statContent =
                NetworkKitReporter.getInstance(appContext).newCommitter("885601010012");
        statContent.putString("Url", url);
        statContent.putString("Method", call.request().method());
        statContent.putString("NetworkType", DeviceUtils.getNetworkType(appContext));

        String strException = exception.getClass().getSimpleName();
        statContent.putString("ExceptionType", strException);

        // putLong takes the value first and the key second.
        statContent.putLong(callTotalDuration, "call_total_time");

        statContent.setReportMode(NetworkKitReporter.getReportMode("885601010012"));
        statContent.commit();

        NKLogger.i(TAG, "Fail report to database.");
    }

    /**
     * Writes every duration plus the given end-state text as a single log entry.
     */
    private void logTimings(String result) throws Exception {
        NKLogger.i(
                TAG,
                ">>>>Message generalization<<<<"
                        + "\n 调用请求总体耗时（调用开始到结束）:"
                        + callTotalDuration
                        + "(ms)"
                        + "\n 路由选择时间（从路由代理开始到结束）："
                        + proxySelectDuration
                        + "(ms)"
                        + "\n 队列等待时长（从Call开始到DNS解析开始）："
                        + queueWaitingDuration
                        + "(ms)"
                        + "\n DNS解析时长（DNS从开始到结束）："
                        + dnsDuration
                        + "(ms)"
                        + "\n TCP连接时长（连接开始到TLS的开始）："
                        + tcpConnectDuration
                        + "(ms)"
                        + "\n TLS连接时长（TLS开始到TLS结束）："
                        + tlsConnectDuration
                        + "(ms)"
                        + "\n 连接总时长（连接开始到连接结束）："
                        + totalConnectDuration
                        + "(ms)"
                        + "\n 客户端处理请求时长（连接结束到请求头发送开始）："
                        + clientProcessingDuration
                        + "(ms)"
                        + "\n 请求发送时长（请求头发送开始到请求体发送结束）："
                        + requestSendingDuration
                        + "(ms)"
                        + "\n 服务器处理时长（请求体发送结束到响应开始时间）："
                        + serverProcessingDuration
                        + "(ms)"
                        + "\n 响应应答时间（响应接收时长,响应头开始到响应体结束）："
                        + responseReceivingDuration
                        + "(ms)"
                        + "\n 响应体解析时间（响应体应答结束到调用结束时间）："
                        + responseBodyParsingDuration
                        + "(ms)"
                        + "\n 请求结束状态："
                        + result
        );
    }

    /**
     * Reads the stored response, so it may run only after responseHeadersEnd has stored one; it
     * reports the stripped URL, method, code, protocol, network type and all twelve durations.
     */
    private void reportSuccess() throws Exception {
        String url;
        String urlTmp = response.request().url().toString();
        if (urlTmp == null) {
            url = null;
        } else {
            int endIndex = urlTmp.indexOf("?");
            url = endIndex != -1 ? urlTmp.substring(0, endIndex) : urlTmp;
        }

        if (url == null) {
            NKLogger.i(TAG, "The request url is null.");
            return;
        }

        StatReporter.Committer committer =
                NetworkKitReporter.getInstance(appContext).newCommitter("885601010011");
        committer.putString("Url", url);
        committer.putString("Method", response.request().method());
        // For example, status 200 is stored as code_200.
        String codeKey = "code_" + response.code();
        committer.putString("Code", codeKey);
        committer.putString("Protocol", response.protocol().toString());
        committer.putString("NetworkType", DeviceUtils.getNetworkType(appContext));

        committer.putLong(callTotalDuration, "call_total_time");
        committer.putLong(proxySelectDuration, "proxy_select_time");
        committer.putLong(queueWaitingDuration, "queue_waiting_duration");
        committer.putLong(dnsDuration, "dns_resolution_duration");
        committer.putLong(tcpConnectDuration, "tcp_connection_duration");
        committer.putLong(tlsConnectDuration, "tls_connection_duration");
        committer.putLong(totalConnectDuration, "total_connection_duration");
        committer.putLong(clientProcessingDuration, "client_processing_request_duration");
        committer.putLong(requestSendingDuration, "request_sending_duration");
        committer.putLong(serverProcessingDuration, "server_processing_duration");
        committer.putLong(responseReceivingDuration, "response_receiving_duration");
        committer.putLong(responseBodyParsingDuration, "response_body_parsing_duration");

        committer.setReportMode(NetworkKitReporter.getReportMode("885601010011"));
        committer.commit();

        NKLogger.i(TAG, "Success report to database.");
    }

    @Override
    public final void callEnd(@NonNull Call call) {
        for (EventListener listener : listeners) {
            listener.callEnd(call);
        }
        // The stamp is taken after the forwarded listeners return, so their running time falls
        // before the recorded instant; the same order holds in every callback.
        callEndTime = System.currentTimeMillis();

        // Durations must be computed before they are reported, handed on and logged. Any exception
        // in this chain is logged and kept from reaching OkHttp, and in that case resetTimes is
        // skipped.
        try {
            if (response == null) {
                // Returning here also leaves the stamps unreset.
                return;
            }
            calculateSuccessDurations();
            reportSuccess();
            notifyReportListener(true);
            logTimings("正常结束");
            resetTimes();
        } catch (Exception e) {
            NKLogger.e(TAG, e.toString());
        }
    }

    @Override
    public final void callFailed(@NonNull Call call, @NonNull IOException ioException) {
        for (EventListener listener : listeners) {
            listener.callFailed(call, ioException);
        }
        // Unlike callEnd, this path needs no response, and the class of the exception is what gets
        // reported.
        callFailedTime = System.currentTimeMillis();

        NKLogger.e(TAG, "callFailed:exception=" + ioException.getMessage());
        try {
            calculateFailureDurations();
            reportFailure(call, ioException);
            notifyReportListener(false);
            logTimings("失败结束");
            resetTimes();

        } catch (Exception e) {
            NKLogger.e(TAG, e.toString());
        }
    }

    @Override
    public final void callStart(@NonNull Call call) {
        for (EventListener listener : listeners) {
            listener.callStart(call);
        }
        // Start point for both the total time and the queue-waiting time.
        callStartTime = System.currentTimeMillis();
    }

    @Override
    public final void connectEnd(
            @NonNull Call call,
            @NonNull InetSocketAddress inetSocketAddress,
            @NonNull Proxy proxy,
            @Nullable Protocol protocol) {
        for (EventListener listener : listeners) {
            listener.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
        connectEndTime = System.currentTimeMillis();
    }

    @Override
    public final void connectFailed(
            @NonNull Call call,
            @NonNull InetSocketAddress inetSocketAddress,
            @NonNull Proxy proxy,
            @Nullable Protocol protocol,
            @NonNull IOException ioException) {
        for (EventListener listener : listeners) {
            listener.connectFailed(call, inetSocketAddress, proxy, protocol, ioException);
        }
        connectFailedTime = System.currentTimeMillis();
    }

    @Override
    public final void connectStart(
            @NonNull Call call,
            @NonNull InetSocketAddress inetSocketAddress,
            @NonNull Proxy proxy) {
        for (EventListener listener : listeners) {
            listener.connectStart(call, inetSocketAddress, proxy);
        }
        connectStartTime = System.currentTimeMillis();
    }

    @Override
    public final void dnsEnd(
            @NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        for (EventListener listener : listeners) {
            listener.dnsEnd(call, domainName, inetAddressList);
        }
        dnsEndTime = System.currentTimeMillis();
    }

    @Override
    public final void dnsStart(@NonNull Call call, @NonNull String domainName) {
        for (EventListener listener : listeners) {
            listener.dnsStart(call, domainName);
        }
        dnsStartTime = System.currentTimeMillis();
    }

    /**
     * Set event report listener. 供外部监听数据信息
     *
     * @param eventReportListener the event report listener
     */
    public final void setEventReportListener(@NonNull IEventReportListener eventReportListener) {
        // A later call replaces the previous listener.
        this.eventReportListener = eventReportListener;
    }

    @Override
    public final void proxySelectEnd(
            @NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        for (EventListener listener : listeners) {
            listener.proxySelectEnd(call, url, proxies);
        }
        proxySelectEndTime = System.currentTimeMillis();
    }

    @Override
    public final void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        for (EventListener listener : listeners) {
            listener.proxySelectStart(call, url);
        }
        proxySelectStartTime = System.currentTimeMillis();
    }

    @Override
    public final void requestBodyEnd(@NonNull Call call, long byteCount) {
        for (EventListener listener : listeners) {
            listener.requestBodyEnd(call, byteCount);
        }
        requestBodyEndTime = System.currentTimeMillis();
    }

    @Override
    public final void requestFailed(@NonNull Call call, @NonNull IOException ioException) {
        for (EventListener listener : listeners) {
            listener.requestFailed(call, ioException);
        }
        requestFailedTime = System.currentTimeMillis();
    }

    @Override
    public final void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        for (EventListener listener : listeners) {
            listener.requestHeadersEnd(call, request);
        }
        requestHeadersEndTime = System.currentTimeMillis();
    }

    @Override
    public final void requestHeadersStart(@NonNull Call call) {
        for (EventListener listener : listeners) {
            listener.requestHeadersStart(call);
        }
        requestHeadersStartTime = System.currentTimeMillis();
    }

    @Override
    public final void responseBodyEnd(@NonNull Call call, long byteCount) {
        for (EventListener listener : listeners) {
            listener.responseBodyEnd(call, byteCount);
        }
        responseBodyEndTime = System.currentTimeMillis();
    }

    @Override
    public final void responseFailed(@NonNull Call call, @NonNull IOException ioException) {
        for (EventListener listener : listeners) {
            listener.responseFailed(call, ioException);
        }
        responseFailedTime = System.currentTimeMillis();
    }

    @Override
    public final void responseHeadersEnd(@NonNull Call call, @NonNull Response rsp) {
        for (EventListener listener : listeners) {
            listener.responseHeadersEnd(call, rsp);
        }
        responseHeadersEndTime = System.currentTimeMillis();

        // Storing the response is what enables callEnd's success report; a later call of this
        // method overwrites it.
        response = rsp;
    }

    @Override
    public final void responseHeadersStart(@NonNull Call call) {
        for (EventListener listener : listeners) {
            listener.responseHeadersStart(call);
        }
        responseHeadersStartTime = System.currentTimeMillis();
    }

    @Override
    public final void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        for (EventListener listener : listeners) {
            listener.secureConnectEnd(call, handshake);
        }
        secureConnectEndTime = System.currentTimeMillis();
    }

    @Override
    public final void secureConnectStart(@NonNull Call call) {
        for (EventListener listener : listeners) {
            listener.secureConnectStart(call);
        }
        secureConnectStartTime = System.currentTimeMillis();
    }


    /**
     * Connection and body-start events are only forwarded; no stamp is taken for them.
     */
    @Override
    public final void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        for (EventListener listener : listeners) {
            listener.connectionAcquired(call, connection);
        }
    }

    @Override
    public final void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        for (EventListener listener : listeners) {
            listener.connectionReleased(call, connection);
        }
    }

    @Override
    public final void requestBodyStart(@NonNull Call call) {
        for (EventListener listener : listeners) {
            listener.requestBodyStart(call);
        }
    }

    @Override
    public final void responseBodyStart(@NonNull Call call) {
        for (EventListener listener : listeners) {
            listener.responseBodyStart(call);
        }
    }

    /**
     * The type Factory.
     */
    public static class Factory implements EventListener.Factory {

        private Context context;

        /**
         * Given to every listener that create builds, but only when it has been set.
         */
        private IEventReportListener listener;

        /**
         * The app's own listener factories; each call's listener hands its events on to theirs.
         */
        private final List<EventListener.Factory> factories;

        public Factory(Context context) {
            // With null factories, the listeners this factory builds forward to no one.
            this(context, null);
        }

        public Factory(Context context, @Nullable List<EventListener.Factory> factories) {
            this.context = context;
            this.factories = factories;
        }

        /**
         * Sets report listener.
         *
         * @param listener the listener
         */
        public final void setReportListener(@NonNull IEventReportListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public final EventListener create(@NonNull Call call) {
            // Builds a new list and a new listener for each call, so each call's stamps live in
            // their own object.
            List<EventListener> listeners = new ArrayList<>();
            if (factories != null) {
                for (EventListener.Factory factory : factories) {
                    // Factories are asked in list order, and forwarded events reach the resulting
                    // listeners in that same order.
                    listeners.add(factory.create(call));
                }
            }
            NetworkKitEvenListener eventListener =  new NetworkKitEvenListener(context, listeners);
            // Skipped when unset; notifyReportListener then returns without building a report.
            if (null != listener) {
                eventListener.setEventReportListener(listener);
            }

            return eventListener;
        }
    }
}
