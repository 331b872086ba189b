/*
 * Keeps one request's connection alive for a limited time. ConnectReuseManager must accept the
 * request first. Then a scheduler sends the request again at the configured interval, and a daemon
 * thread sleeps for the total keep-alive time. After that sleep the daemon thread shuts the
 * scheduler down and closes the pooled socket whose address matches the request. The socket is
 * found through reflection on the connections field of OkHttp's internal RealConnectionPool.
 * SCHEDULER is static and shared by every instance: once one lifecycle shuts it down, all beats
 * stop, and later start calls schedule nothing.
 */
package com.hihonor.hm.networkkit.connect;

import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient;
import com.hihonor.hm.networkkit.util.NKLogger;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

/**
 * 自定义保活定时任务
 */
public class ScheduledKeepAliveTask {

    public static final String TAG = "ScheduledKeepAliveTask";

    private static final String HEARTBEAT_MESSAGE = "HEARTBEAT_MESSAGE";

    /**
     * One thread serves every instance, so the beats of all tasks run one after another.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(1);
    private final DefaultNetworkKitClient defaultNetworkKitClient;
    private final Request request;
    /**
     * Holds the socket found in the last closeSocket call, or null.
     */
    private Socket socket;

    /**
     * 定时保活-发送任务
     */
    private final Runnable printTask = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            NKLogger.i(TAG, "保活任务执行中...");
            try {
                // Sends the same request through the client's pool and closes the response, so the
                // pooled connection is used again.
                defaultNetworkKitClient.getHttpClient().newCall(request).execute().close();
            } catch (IOException e) {
                NKLogger.e("保活任务执行失败：", e.toString());
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * 保活时常结束，断开连接
     */
    private void closeSocket() {
        // Only closes a socket whose SO_KEEPALIVE option is on; any failure is logged, not thrown.
        try {
            socket = getSocketFromConnectPool(request);
            if (socket != null && socket.getKeepAlive()) {
                socket.close();
            }
        } catch (Exception e) {
            NKLogger.e(TAG, "keep alive execute failed" + e);
        }
    }

    public ScheduledKeepAliveTask(DefaultNetworkKitClient defaultNetworkKitClient, Request request) {
        this.defaultNetworkKitClient = defaultNetworkKitClient;
        this.request = request;
    }

    /**
     * 从连接池中获取与请求地址匹配的 Socket 连接
     *
     * @param request 请求信息
     * @return 返回Socket 连接
     */
    private Socket getSocketFromConnectPool(Request request) {
        try {
            // The pool does not expose its connection queue publicly, so the field is read through
            // reflection on the internal delegate.
            Field field = RealConnectionPool.class.getDeclaredField("connections");
            field.setAccessible(true);
            Queue<RealConnection> connections = (Queue<RealConnection>) field.get(defaultNetworkKitClient.getHttpClient().connectionPool().getDelegate$okhttp());
            if (connections != null && !connections.isEmpty()) {
                for (RealConnection connection : connections) {
                    HttpUrl url = connection.route().address().url();
                    if (request.url().toString().contains(url.toString())) {
                        NKLogger.d(TAG, "keep Alive connect：" + request.toString());
                        return connection.socket();
                    }
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            NKLogger.e("setKeepAliveStrategy", e.toString());
        }

        // Returns null when reflection fails or no pooled connection matches.
        return null;
    }

    private void runKeepAliveLifecycle() {
        try {
            // 等待保活总时长结束后停止定时任务
            Thread.sleep(TimeUnit.SECONDS.toMillis(defaultNetworkKitClient.getKeepAliveConfig().getKeepAliveAllTime()));
            SCHEDULER.shutdown();
            // Waits one second for a running beat to finish, then forces shutdown.
            if (!SCHEDULER.awaitTermination(1, TimeUnit.SECONDS)) {
                SCHEDULER.shutdownNow();
            }
            closeSocket();
        } catch (InterruptedException e) {
            SCHEDULER.shutdownNow();
            // When interrupted, cleanup happens at once instead of after the full sleep.
            closeSocket();
        }
    }

    public void start() {
        // When ConnectReuseManager refuses the request, no beats are scheduled and no lifecycle is
        // started.
        boolean ableAddConnect = ConnectReuseManager.getInstance().addConnect(request);
        if (!ableAddConnect) {
            return;
        }
        if (SCHEDULER != null && !SCHEDULER.isShutdown()) {
            // The first beat waits one full interval. Each later beat starts one interval after
            // the previous one ends. With an interval of 50 and a total of 600, about a dozen
            // beats run.
            SCHEDULER.scheduleWithFixedDelay(printTask,
                    defaultNetworkKitClient.getKeepAliveConfig().getIntervalRequestTime(),
                    defaultNetworkKitClient.getKeepAliveConfig().getIntervalRequestTime(),
                    TimeUnit.SECONDS);

            // Each started task runs its own lifecycle on a background thread.
            Thread lifecycleThread = new Thread(() -> runKeepAliveLifecycle());
            // A daemon thread, so the waiting lifecycle does not keep the JVM from exiting.
            lifecycleThread.setDaemon(true);
            lifecycleThread.start();
        }
    }
}
