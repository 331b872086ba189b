/*
 * Builds a Retrofit client whose OkHttp stack stamps each request with an x-uuid header and with
 * an apkVer header carrying the app version code, unless apkVer is already set. An optional
 * logging interceptor sends OkHttp's log lines through LogUtil with a fixed prefix. Each
 * getRetrofit call creates a new builder, interceptors and Retrofit instance from its arguments.
 */
package com.hihonor.cloudclient.xhttp.core;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.cloudclient.xhttp.util.LogUtil;
import com.hihonor.cloudclient.xhttp.util.PackageUtil;
import com.hihonor.cloudclient.xhttp.util.SafeUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@NBSInstrumented
public class BuiltInHttpClient
{
    /**
    * 打印调试日志
    * 
    * @param msg 日志消息
    */
    public static void logDebug(String msg)
    {
        logDebugMessage(msg);
    }
    
    /**
     * 初始化并获取Retrofit
     * 
     * @param context 上下文
     * @param baseUrl 服务的地址
     * @param serverTag 设备标识，作为请求头x-uuid发送，为空时使用本地生成的UUID
     * @param logLevel 日志级别 NONE、BASIC、HEADERS、BODY，为null时不添加日志拦截器
     * @return Retrofit对象
     */
    public static Retrofit getRetrofit(Context context, String baseUrl, String serverTag, HttpLoggingInterceptor.Level logLevel)
    {
        
        // As an application interceptor, the header interceptor runs once per call, before
        // OkHttp's own redirect and retry handling.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder().addInterceptor(new HeaderIntercept(context, serverTag));
        if (logLevel != null)
        {
            HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
                {
                    @Override
                    public void log(String message)
                    {
                        logDebugMessage(message);
                    }
                });
            loggingInterceptor.setLevel(logLevel);
            // Added as a network interceptor, so the log shows the request as it goes on the wire,
            // including the headers HeaderIntercept added.
            httpBuilder.addNetworkInterceptor(loggingInterceptor);
        }
        OkHttpClient httpClient;
        if (httpBuilder instanceof OkHttpClient.Builder) {
            // The instrumentation helper turns the configured builder into the client.
            httpClient = NBSOkHttp3Instrumentation.builderInit(httpBuilder);
        } else {
            httpClient = httpBuilder.build();
        }
        // Retrofit throws IllegalArgumentException for a malformed baseUrl; Gson handles
        // conversion of both request and response bodies.
        return new Retrofit.Builder().baseUrl(baseUrl).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
    }
    
    /**
     * 增加HTTP请求的头信息，里面包含公共参数等
     */
    public static class HeaderIntercept implements Interceptor
    {
        private String uuid;
        
        private String mVersionCode;
        
        public HeaderIntercept(Context context, String uuid)
        {
            // The version code is read once at construction and turned into a string by
            // concatenation; every request then reuses that string.
            mVersionCode = "" + PackageUtil.getVersionCode(context);
            this.uuid = uuid;
        }
        
        /**
         * @return Response
         */
        @Override
        public Response intercept(Chain chain)
            throws IOException
        {
            String uuid;
            Request request = chain.request();
            // A null or empty configured uuid is replaced by SafeUtil.getUUID(), which is called
            // anew for each request.
            if (TextUtils.isEmpty(this.uuid))
            {
                uuid = SafeUtil.getUUID();
            }
            else
            {
                uuid = this.uuid;
            }
            
            Request.Builder builder = request.newBuilder();
            // The check runs on the original request, so a caller-supplied apkVer is kept and no
            // second apkVer value is added.
            boolean bHasApkVer = !TextUtils.isEmpty(request.header("apkVer"));
            
            if (!TextUtils.isEmpty(uuid))
            {
                // addHeader appends rather than replaces, so a request that already carries x-uuid
                // will hold two values.
                builder.addHeader("x-uuid", uuid);
            }
            
            if (!bHasApkVer)
            {
                builder.addHeader("apkVer", mVersionCode);
            }
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    }
    
    /**
     * 日志打印统一样式
     * 
     * @param msg 日志
     */
    private static void logDebugMessage(String msg)
    {
        // Every log line from this class, including those from the logging interceptor, gets the
        // same prefix.
        LogUtil.d("[BuiltInHttpClient] " + msg);
    }
}
