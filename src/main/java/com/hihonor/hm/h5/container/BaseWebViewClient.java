/*
 * Handles WebView page and resource events. A request is first offered to a local resource
 * interceptor; a GET over http or https may then be fetched through an HTTPDNS-resolved IP by
 * recursiveRequest, which follows redirects itself and hands the final connection to
 * shouldInterceptRequest to wrap as a WebResourceResponse. For HTTPS, a nested socket factory and
 * a hostname verifier use the original host name from the Host header for SNI and certificate
 * checks. onPageStarted, onReceivedError and onPageFinished share timing and error fields to
 * report one success or failure event per started load and to pass the load time to an optional
 * callback. Failures on the HTTPDNS path fall back to default WebView loading.
 */
package com.hihonor.hm.h5.container;

import android.graphics.Bitmap;
import android.net.SSLCertificateSocketFactory;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.hihonor.hm.h5.container.preload.ResourceInterceptHelper;
import com.hihonor.hm.h5.container.report.H5Tracker;
import com.hihonor.hm.httpdns.HttpDns;
import com.hihonor.hm.plugin.service.PluginService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * BaseWebViewClient manage webView event
 *
 */
@NBSInstrumented
public class BaseWebViewClient extends NBSWebViewClient {
    private static final String TAG = "BaseWebViewClient";
    /**
     * Redirects followed for one request before WebView is left to load it, as many as
     * HttpURLConnection follows.
     */
    private static final int MAX_REDIRECTS = 20;
    /**
     * Per-load state written by onPageStarted and onReceivedError and read by onPageFinished.
     */
    boolean isError = false;
    String errMsg = null;
    long startTime;
    boolean isPageStarted = false;
    String loadUrl;
    private BaseWebViewClientCallback callback;
    /**
     * Builds TLS sockets for a connection whose URL holds an IP, using the connection's Host
     * header as the server name; only the layered createSocket overload makes a socket, the other
     * overloads return null and the cipher suite lists are empty.
     */
    private static class WebViewTlsSniSocketFactory extends SSLSocketFactory {
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        private HttpsURLConnection conn;

        public WebViewTlsSniSocketFactory(HttpsURLConnection conn) {
            this.conn = conn;
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Without a Host header, the host passed in, which is the IP from the URL, is used.
            final String peerHost = conn.getRequestProperty("Host");
            host = peerHost != null ? peerHost : host;
            // The address is read before the plain socket may be closed, because a new TLS socket
            // is opened straight to that address and port.
            InetAddress address = s.getInetAddress();
            if (autoClose) {
                s.close();
            }
            final SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory
                    .getDefault(0);
            SSLSocket ssl = (SSLSocket) sslSocketFactory
                    .createSocket(address, port);
            ssl.setEnabledProtocols(ssl.getSupportedProtocols());
            // Sets the SNI server name so the server can pick the certificate for the real host
            // rather than the IP.
            sslSocketFactory.setHostname(ssl, host);
            // getSession runs the handshake; the certificate is then checked against the host
            // name, and on a mismatch the socket is closed and SSLPeerUnverifiedException is
            // thrown.
            final SSLSession session = ssl.getSession();
            if (!hostnameVerifier.verify(host, session)) {
                H5Logger.e(TAG, "Cannot verify hostname: " + host);
                ssl.close();
                throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
            }
            return ssl;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return new String[0];
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return new String[0];
        }

        @Override
        public Socket createSocket(String host, int port) {
            return null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
            return null;
        }

        @Override
        public Socket createSocket() {
            return null;
        }
    }

    /**
     * Order: a local resource wins first, then HTTPDNS only for requests isEnableDns accepts; a
     * null connection, missing type or any exception falls back to the default handling.
     */
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String urlStr = request.getUrl().toString();
        if (H5Container.getInstance().isShouldInterceptResource()) {
            WebResourceResponse interceptLocalResponse =
                    ResourceInterceptHelper.interceptRequestByLocalResource(urlStr);
            if (interceptLocalResponse != null) {
                H5Logger.d(TAG, "load resource by local：" + urlStr);
                return interceptLocalResponse;
            }
        }

        if (isEnableDns(request)) {
            try {
                // Starts at redirect count 0 with the page's request headers, which
                // recursiveRequest copies onto the IP-based connection.
                URLConnection conn = recursiveRequest(urlStr, request.getRequestHeaders(), 0);
                if (conn == null) {
                    H5Logger.d(TAG, "connection null");
                    return super.shouldInterceptRequest(view, request);
                }

                // For example, a Content-Type of text/html; charset=utf-8 gives mime text/html and
                // encode utf-8.
                String contentType = conn.getContentType();
                String mime = getMime(contentType);
                String encode = getCharset(contentType);
                HttpURLConnection httpConn = (HttpURLConnection) conn;
                int responseCode = httpConn.getResponseCode();
                String message = httpConn.getResponseMessage();
                Set<String> keys = httpConn.getHeaderFields().keySet();

                if (TextUtils.isEmpty(mime)) {
                    H5Logger.d(TAG, "no mime type");
                    httpConn.disconnect();
                    return super.shouldInterceptRequest(view, request);
                }

                // A text-like response needs a charset to be wrapped; image, audio and video pass
                // without one, with encode null.
                if (TextUtils.isEmpty(encode) && !isBinaryRes(mime)) {
                    H5Logger.d(TAG, "non binary resource for " + mime);
                    httpConn.disconnect();
                    return super.shouldInterceptRequest(view, request);
                }

                // The connection stays open because WebView reads the body from this stream after
                // the method returns.
                WebResourceResponse response = new WebResourceResponse(mime, encode, httpConn.getInputStream());
                response.setStatusCodeAndReasonPhrase(responseCode, message);
                // Every response header is copied by name so WebView sees the headers the IP-based
                // fetch received.
                HashMap<String, String> headerMap = new HashMap<>();
                for (String key : keys) {
                    headerMap.put(key, httpConn.getHeaderField(key));
                }
                response.setResponseHeaders(headerMap);

                return response;
            } catch (Exception e) {
                // Any failure while fetching or reading the response falls through to the default
                // handling below.
                H5Logger.e(TAG, "shouldInterceptRequest error");
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Only local resources are checked here; the HTTPDNS path needs the method and headers that
     * only the WebResourceRequest overload supplies.
     */
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String urlStr) {
        if (H5Container.getInstance().isShouldInterceptResource()) {
            WebResourceResponse interceptLocalResponse =
                    ResourceInterceptHelper.interceptRequestByLocalResource(urlStr);
            if (interceptLocalResponse != null) {
                H5Logger.d(TAG, "load resource by local：" + urlStr);
                return interceptLocalResponse;
            }
        }
        return super.shouldInterceptRequest(view, urlStr);
    }

    /**
     * True when any header name contains Cookie, matched case-sensitively, so a lower-case cookie
     * name does not count.
     */
    private boolean containCookie(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().contains("Cookie")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the second ;-separated part: for text/html; charset=utf-8 that is "
     * charset=utf-8", and everything after its first = gives utf-8; a type with no parameters
     * gives null and a third parameter is never read.
     */
    private String getCharset(String contentType) {
        if (contentType == null) {
            return null;
        }

        String[] params = contentType.split(";");
        if (params.length <= 1) {
            return null;
        }

        String charsetStr = params[1];
        if (!charsetStr.contains("=")) {
            return null;
        }

        return charsetStr.substring(charsetStr.indexOf("=") + 1);
    }

    /**
     * Everything before the first ;, or the whole string when there is none.
     */
    private String getMime(String contentType) {
        if (contentType == null) {
            return null;
        }
        return contentType.split(";")[0];
    }

    /**
     * Matches the top-level type by prefix, so image/png counts as binary.
     */
    private boolean isBinaryRes(String mime) {
        return mime.startsWith("image") || mime.startsWith("audio") || mime.startsWith("video");
    }

    /**
     * HTTPDNS is used only for http or https GET requests, compared case-insensitively, and only
     * while the container's DNS switch is on.
     */
    private boolean isEnableDns(WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        String method = request.getMethod();
        return !TextUtils.isEmpty(scheme)
                && !TextUtils.isEmpty(method)
                && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                && method.equalsIgnoreCase("get")
                && H5Container.getInstance().isUseDns();
    }

    /**
     * True when the URL contains the plugin root path; any Throwable from that lookup is logged
     * and counts as not a plugin.
     */
    private boolean isPlugin(String url) {
        try {
            if (url.contains(PluginService.getPluginRootPath())) {
                return true;
            }
        } catch (Throwable e) {
            H5Logger.w(TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Any 3xx code, including 304, is treated as a redirect.
     */
    private boolean needRedirect(int code) {
        return code >= 300 && code < 400;
    }

    /**
     * Returns null when HTTPDNS gives no IP, on any exception, or when a redirect can't be
     * followed or would be one more than MAX_REDIRECTS; callers then let WebView load normally.
     */
    private URLConnection recursiveRequest(String path, Map<String, String> headerMap, int redirects) {
        try {
            URL url = new URL(path);
            // With a null or empty IP no connection is made and the method ends by returning null.
            String ip = HttpDns.getInstance().lookupIp(url.getHost());

            if (!TextUtils.isEmpty(ip)) {
                H5Logger.d(TAG, "Get IP: " + ip + " for host: " + url.getHost() + " from HTTPDNS successfully!");
                // Swaps the first match of the host in the URL for the IP; an IP containing ':' is
                // an IPv6 literal and is wrapped in square brackets as URL syntax requires.
                String newUrl = path.replaceFirst(url.getHost(), ip.contains(":") ? "[" + ip + "]" : ip);
                HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation
                        .openConnection(new URL(newUrl).openConnection());
                if (headerMap != null) {
                    for (Map.Entry<String, String> pair : headerMap.entrySet()) {
                        conn.setRequestProperty(pair.getKey(), pair.getValue());
                    }
                }
                // Set after the copied headers so it replaces any Host among them; it carries the
                // real host name to the server and to the TLS factory and verifier below.
                conn.setRequestProperty("Host", url.getHost());
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                // Redirects are handled here so each hop is resolved through HTTPDNS again.
                conn.setInstanceFollowRedirects(false);

                if (conn instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) conn;
                    httpsConnection.setSSLSocketFactory(new WebViewTlsSniSocketFactory((HttpsURLConnection) conn));
                    // Checks the certificate against the Host header, or the URL's host when the
                    // header is absent, instead of the IP in the URL.
                    httpsConnection.setHostnameVerifier((hostname, session) -> {
                        String host = httpsConnection.getRequestProperty("Host");
                        if (host == null) {
                            host = httpsConnection.getURL().getHost();
                        }
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                    });
                }

                int code = conn.getResponseCode();
                if (needRedirect(code)) {
                    // requests carrying cookies are not redirected
                    if (containCookie(headerMap)) {
                        return null;
                    }
                    //get redirect url from location header field
                    String newUrl2 = conn.getHeaderField("Location");
                    // if newUrl2 is null ,then try to get url from "location" header field
                    if (newUrl2 == null) {
                        newUrl2 = conn.getHeaderField("location");
                    }

                    if (newUrl2 != null) {
                        // if it is not complete url, try to splice it as complete url
                        if (!newUrl2.startsWith("http://") && !newUrl2.startsWith("https://")) {
                            URL oldUrl = new URL(path);
                            newUrl2 = oldUrl.getProtocol() + "://"
                                    + oldUrl.getHost() + newUrl2;
                        }

                        H5Logger.d(TAG, "code:" + code + "; location:" + newUrl2 + "; path" + path);
                        conn.disconnect();
                        return redirects < MAX_REDIRECTS ? recursiveRequest(newUrl2, headerMap, redirects + 1) : null;
                    } else {
                        return null;
                    }
                }

                // A non-redirect response comes back still connected so the caller can read its
                // body.
                return conn;
            }

        } catch (Exception e) {
            H5Logger.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Only the first finish for the URL given to onPageStarted reports an event and clears
     * isPageStarted; later or non-matching finishes only pass the time since the last start to the
     * callback.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        if (isPageStarted && url.equals(loadUrl)) {
            long useTime = System.currentTimeMillis() - startTime;
            H5Logger.d(TAG, "load used time:" + useTime + ",url is:" + url);
            HashMap<String, Object> resultMap = new HashMap<>();
            resultMap.put("url", url);
            // The success event adds load time, the preload flag and the plugin flag; the failure
            // event adds the plugin flag and the error description.
            if (!isError) {
                resultMap.put("time", useTime);
                resultMap.put("is_preload", H5Container.getInstance().isPreLoadedUrl(url));
                resultMap.put("is_plugin", isPlugin(url));
                H5Tracker.onEvent("885601011015", "LOAD_PAGE_SUCCESS", resultMap);
            } else {
                resultMap.put("is_plugin", isPlugin(url));
                resultMap.put("exception_msg", errMsg);
                H5Tracker.onEvent("885601011016", "LOAD_PAGE_FAIL", resultMap);
            }

            isPageStarted = false;
            if (this.callback != null) {
                this.callback.onPageFinished(webView, url, useTime);
            }
        } else {
            if (this.callback != null) {
                this.callback.onPageFinished(webView, url, System.currentTimeMillis() - startTime);
            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // These values are read by onPageFinished to time, match and report the load.
        startTime = System.currentTimeMillis();
        isPageStarted = true;
        loadUrl = url;
        // Clearing the error state keeps a failure from an earlier load from being reported for
        // this one.
        isError = false;
        errMsg = null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Marks the current load failed; the description becomes exception_msg in the failure
        // event.
        isError = true;
        errMsg = description;
    }

    /**
     * The callback may stay unset; onPageFinished checks for null before calling it.
     */
    public void setBaseWebViewClientCallback(BaseWebViewClientCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback notified when a page finished loading
     */
    public interface BaseWebViewClientCallback {
        /**
         * this method will be called when the page finished
         * @param view the web view
         * @param url the finished url
         * @param useTime the page load used time
         */
        void onPageFinished(WebView view, String url, Long useTime);
    }

}
