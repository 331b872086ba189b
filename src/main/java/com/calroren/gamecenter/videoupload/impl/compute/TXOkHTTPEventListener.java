/*
 * Records wall-clock millisecond timestamps from OkHttp call events and turns them into durations
 * measured from call start. callStart sets the base time, connectEnd or connectFailed sets the
 * connect time, and responseHeadersStart sets the header time. The fields persist across calls on
 * the same listener instance.
 */
package com.calroren.gamecenter.videoupload.impl.compute;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class TXOkHTTPEventListener extends EventListener {
    private long callStartTime;
    private long connectEndTime;
    private long responseHeadersStartTime;

    /**
     * Each getter subtracts the call start from its event time. If that event has not fired, its
     * field keeps its previous value (0 at first), so the result can be negative.
     */
    public final long getHeaderDuration() {
        return this.responseHeadersStartTime - this.callStartTime;
    }

    public final long getConnectDuration() {
        return this.connectEndTime - this.callStartTime;
    }

    @Override // okhttp3.EventListener
    public final void callStart(Call call) {
        super.callStart(call);
        this.callStartTime = System.currentTimeMillis();
    }

    @Override // okhttp3.EventListener
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        this.connectEndTime = System.currentTimeMillis();
    }

    @Override // okhttp3.EventListener
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        this.connectEndTime = System.currentTimeMillis();
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        this.responseHeadersStartTime = System.currentTimeMillis();
    }
}
