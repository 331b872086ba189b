/*
 * Process-wide singleton that opens connections ahead of use. It keeps a set of URLs. For each
 * http or https URL in the set, it sends one request on a thread pool through the caller's
 * OkHttpClient and closes the response at once, so the connection stays in that client's pool. It
 * skips when the set is empty or the client is null. The executor is created once and never
 * replaced. After stopPreConnect, execute throws RejectedExecutionException, which the catch logs,
 * and that ends the loop.
 */
package com.hihonor.hm.networkkit.connect;

import android.webkit.URLUtil;

import com.hihonor.hm.networkkit.util.NKLogger;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 预连接维护类
 */
public class PreConnectManager {
    private static final String TAG = "PreConnectManager";
    // 核心线程池大小
    private static final int CORE_POOL_SIZE = 5;

    // 线程空闲后存活时长
    private static final int KEEP_ALIVE_TIME = 5;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PreConnectManager instance;

    /**
     * HashSet drops duplicate URLs; it is not synchronized, so setUrls and startPreConnect are not
     * guarded against running at the same time.
     */
    private final Set<String> preConnectUrls = new HashSet<>();
    /**
     * SynchronousQueue stores no tasks: each task goes straight to an idle thread or to a new one,
     * and the maximum pool size sets no practical limit. Threads beyond the five core threads end
     * after 5 idle minutes.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            Integer.MAX_VALUE,
            KEEP_ALIVE_TIME,
            TimeUnit.MINUTES,
            new SynchronousQueue<>()
    );

    public static PreConnectManager getInstance() {
        if (instance == null) {
            synchronized (PreConnectManager.class) {
                if (instance == null) {
                    instance = new PreConnectManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置预连接服务器地址
     *
     * @param urls 服务器地址列表
     */
    public void setUrls(List<String> urls) {
        // A null or empty list leaves the URLs set earlier in place; a non-empty list replaces
        // them all.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // 先清空已配置的地址
        preConnectUrls.clear();
        preConnectUrls.addAll(urls);
    }

    /**
     * 开始预连接服务器
     *
     * @param okHttpClient 实例
     */
    public void startPreConnect(OkHttpClient okHttpClient) {
        NKLogger.i(TAG, "start pre connect");
        // 判断预链接列表是否为空
        if (preConnectUrls == null || preConnectUrls.isEmpty()) {
            NKLogger.i(TAG, "pre connect urls is empty, skip");
            return;
        }
        // 判断okHttpClient是否为空
        if (okHttpClient == null) {
            NKLogger.i(TAG, "okHttpClient is null, can not pre connect");
            return;
        }
        try {
            for (String url : preConnectUrls) {
                // 判断当前链接是否是有效链接
                if (!URLUtil.isNetworkUrl(url)) {
                    NKLogger.e(TAG, "invalid url:" + url);
                    continue;
                }
                // 构建请求
                Request preConnectRequest = new Request.Builder()
                        .url(url)
                        .build();
                // 执行预连接
                executor.execute(() -> runPreConnect(okHttpClient, preConnectRequest));
            }
        } catch (Exception exception) {
            NKLogger.e(TAG, "pre connect error:" + exception.getMessage());
        }
    }

    /**
     * 停止预连接
     */
    public void stopPreConnect() {
        if (!executor.isShutdown()) {
            // shutdownNow also interrupts requests that are still running.
            executor.shutdownNow();
        }
    }

    private static void runPreConnect(OkHttpClient okHttpClient, Request preConnectRequest) {
        try {
            // 通过业务同一个客户端发起请求，建立的连接进入其连接池
            okHttpClient.newCall(preConnectRequest).execute().close();
        } catch (IOException e) {
            NKLogger.e(TAG, "pre connect error:" + e.getMessage());
        }
    }
}
