/*
 * Runs one HTTP GET or POST on an AsyncTask background thread, retrying failed attempts, then
 * hands the last status code and the collected text to onResponse. Subclasses supply the query
 * string or JSON body through getRequestData and consume the result by overriding onResponse.
 * Before each attempt, request installs process-wide HTTPS defaults whose certificate and hostname
 * checks delegate to the platform's own verifiers. The raw AsyncTask overloads cast and forward to
 * the typed doInBackground and onPostExecute, and the field code carries the status from the
 * worker thread to the completion callback.
 */
package com.privilin.pluginsdk.http;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import com.privilin.pluginsdk.utils.Logger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Http 通用请求
 * 可以使用GET & POST请求
 */
@NBSInstrumented
public class HttpUtils extends AsyncTask {
    private static final String TAG = "HttpUtils";
    private static final String UTF_8 = "UTF-8";

    /**
     * Last status read by request; stays 0 if no attempt got a status, and is read by
     * onPostExecute after the background work ends.
     */
    private int code = 0;

    /**
     * Only params[0] is used, and an empty array throws before the try. Failed attempts keep
     * appending error text, so with maxRetryCount 2 and every attempt failing there are three
     * requests, two one-second sleeps and a final " + Retry failed " suffix; an interrupted sleep
     * ends the loop and is only logged.
     */
    protected String doInBackground(HttpCall... params) {
        NBSRunnableInstrumentation.preRunMethod(this);
        HttpCall task = params[0];
        StringBuilder response = new StringBuilder();
        boolean isNeedRetry;

        try {
            isNeedRetry = !request(null, task, response);
            int retries = 0;

            while (isNeedRetry && retries < task.maxRetryCount) {
                Thread.sleep(RETRY_INTERVAL_TIME_MS);
                ++retries;
                isNeedRetry = !request(null, task, response);
                Logger.e(TAG, "retry = " + retries);
            }

            if (isNeedRetry) {
                response.append(" + Retry failed ");
            }
        } catch (Exception e) {
            Logger.e(TAG, "e:" + e);
        }

        String result = response.toString();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return result;
    }

    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Passes the status of the last attempt that reached the server, which need not be 200.
        onResponse(code, result);
    }

    public void onResponse(int responseCode, String response) {
    }

    /**
     * Returns true only for status 200; callers pass null for conn, which is replaced by the new
     * connection. On another status the buffer is left unchanged, and on an exception the
     * exception text is appended to it.
     */
    private boolean request(HttpURLConnection conn, HttpCall task, StringBuilder response) {
        HttpURLConnection connect = conn;
        boolean responseOK = false;

        try {


            byte[] writeByteDatas = null;
            URL url;

            // 方法类型 1 为 GET 请求
            if (task.getMethodType() == 1) {
                //get 请求
                String post = getRequestData();
                // GET always adds "?" plus the data, so empty data gives a URL ending in "?";
                // getRequestData runs a second time here, so it must return the same text each
                // call for the log to match.
                url = new URL(task.getUrl() + "?" + getRequestData());
                Logger.d(TAG, "request GET data = " + post);
            } else {
                //post 请求
                url = new URL(task.getUrl());
                String post = getRequestData();
                // The POST body is encoded as UTF-8, matching the charset declared in the
                // Content-Type header.
                writeByteDatas = post.getBytes(UTF_8);
                Logger.d(TAG, "request POST data = post = " + post);
            }
            Logger.d(TAG, "url = " + url);

            //从上述URL创建一个HttpURLConnection的实例

            javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(new NullHostNameVerifier());
            // The context and hostname verifier are rebuilt on every attempt and set as
            // process-wide defaults, affecting other HttpsURLConnection users too; they must be
            // set before openConnection so this connection picks them up.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.
                    getSocketFactory());

            connect = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());

            //设置一次连接中可以输入输出流
            connect.setDoOutput(task.getMethodType() != 1);
            // Output is enabled only for POST, matching the body write below that is skipped for
            // GET.
            connect.setDoInput(true);
            // 设置不用缓存
            connect.setUseCaches(false);
            //设置请求的头
            connect.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connect.setRequestMethod(task.getMethodType() == 1 ? "GET" : "POST");
            //设置从服务器读取数据的过期时间
            connect.setReadTimeout(CONNECT_TIMEOUT_MS);
            //设置与服务器连接的过期时间
            connect.setConnectTimeout(CONNECT_TIMEOUT_MS);
            //url连接
            connect.connect();

            //打开对应url的输出流以通过此流向url输入数据
            //即设置请求的方式以及请求的数据
            if (writeByteDatas != null && task.getMethodType() != 1) {
                OutputStream out = connect.getOutputStream();
                DataOutputStream dos = new DataOutputStream(out);
                //写入请求数据。
                dos.write(writeByteDatas);
                dos.flush();
                dos.close();
                out.close();
            }

            //获取请求后的返回码,若200，则成功
            int responseCode = connect.getResponseCode();

            //判断返回码是否为HttpConnection.HTTP_OK，
            // 之所以可以用HTTP_OK=200来作为post是否成功的标志
            //是因为按HTTP的标准返回码如下:
            // 响应结果在以下5类中
            // 1xx：指示信息–表示请求已接收，继续处理
            // 2xx：成功–表示请求已被成功接收、理解、接受
            // 3xx：重定向–要完成请求必须进行更进一步的操作
            // 4xx：客户端错误–请求有语法错误或请求无法实现
            // 5xx：服务器端错误–服务器未能实现合法的请求
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Clears error text left by earlier failed attempts, so a successful result holds
                // only the body.
                response.setLength(0);
                //使用缓冲流在读取服务器数据。
                BufferedReader in = new BufferedReader(new InputStreamReader(connect.getInputStream()));
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one line; the
                // reader uses the platform default charset.
                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                responseOK = true;
            }
            code = responseCode;
            Logger.d(TAG, "onResponse : responseCode = " + code + " & response = " + response);
        } catch (Exception e) {
            Logger.e(TAG, "e:" + e);
            response.append(e);
        } finally {
            // Runs on success and failure alike, so each attempt releases its connection before
            // any retry.
            if (connect != null) {
                //关闭连接
                connect.disconnect();
            }
        }
        return responseOK;
    }

    /**
     * Subclass hook; the default empty string yields a GET URL ending in "?" and an empty POST
     * body.
     */
    public String getRequestData() {
        return "";
    }

    private final int RETRY_INTERVAL_TIME_MS = 1000;
    /**
     * Used for both the connect and the read timeout.
     */
    private final int CONNECT_TIMEOUT_MS = 10000;

    /**
     * Both checks delegate to the platform default X509 trust manager, which is looked up anew on
     * every call.
     */
    @SuppressLint("CustomX509TrustManager")
    private final TrustManager[] trustAllCerts = new TrustManager[]{
            new X509TrustManager() {
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                @SuppressLint("TrustAllX509TrustManager")
                public void checkClientTrusted(
                        X509Certificate[] certs, String authType) throws CertificateException {
                    defaultTrustManager().checkClientTrusted(certs, authType);
                }

                @SuppressLint("TrustAllX509TrustManager")
                public void checkServerTrusted(
                        X509Certificate[] certs, String authType) throws CertificateException {
                    defaultTrustManager().checkServerTrusted(certs, authType);
                }
            }
    };

    /**
     * A null KeyStore makes the factory load the system default trust store; the first
     * X509TrustManager found is returned, and setup errors or none found surface as
     * CertificateException, which fails the handshake.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }


    private static class NullHostNameVerifier implements HostnameVerifier {
        /**
         * Set when the class is first initialised, at the first new NullHostNameVerifier() and
         * before setDefaultHostnameVerifier runs, so it holds the earlier default rather than this
         * verifier and verify does not recurse.
         */
        private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @SuppressLint("BadHostnameVerifier")
        public boolean verify(String hostname, SSLSession session) {
            Log.i("RestUtilImpl", "Approving certificate for " + hostname);
            return PLATFORM_VERIFIER.verify(hostname, session);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        NBSRunnableInstrumentation.preRunMethod(this);
        String result = doInBackground(((HttpCall[]) objects));
        NBSRunnableInstrumentation.sufRunMethod(this);
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        // Casts back to String for the typed overload, which then calls onResponse.
        onPostExecute((String) o);
    }


    /**
     * Instrumentation handle kept per task; transient keeps it out of Java serialisation.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

}
