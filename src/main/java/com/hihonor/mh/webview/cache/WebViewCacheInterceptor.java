/*
 * Decides, for each WebView resource request, whether to answer it locally, and builds the
 * WebResourceResponse when it does. A request first passes checkUrl, which looks at the scheme,
 * the registered ResourceInterceptors and then the CacheConfig rules. A GET that is not left to
 * the WebView is then tried against a dynamic cache directory, then AssetsLoader, then an OkHttp
 * client with a disk cache. The Builder collects paths, sizes, timeouts and TLS settings, and the
 * constructor copies them and creates the client once. Returning null tells the WebView to load
 * the resource itself.
 */
package com.hihonor.mh.webview.cache;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.hihonor.mh.webview.cache.config.CacheConfig;
import com.hihonor.mh.webview.cache.interceptor.CacheRespNetworkIntercept;
import com.hihonor.mh.webview.cache.interceptor.LogInterceptor;
import com.hihonor.mh.webview.cache.utils.CodeConvert;
import com.hihonor.mh.webview.cache.utils.FileUtil;
import com.hihonor.mh.webview.cache.utils.NetUtils;
import com.hihonor.mh.webview.cache.utils.OKHttpFile;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public class WebViewCacheInterceptor {
    /**
     * Extra headers added to every network request after the request's own headers; may be null,
     * which addHeader skips.
     */
    private final Map<String, String> mHeader;
    private Context mContext;
    private File mCacheFile;
    private File mDynamicCacheFile;
    private long mCacheSize;
    private long mConnectTimeout;
    private long mReadTimeout;
    private String mAssetsDir = null;
    private HostnameVerifier mHostnameVerifier = null;
    private SSLSocketFactory mSSLSocketFactory = null;
    private X509TrustManager mX509TrustManager = null;
    private Dns mDns = null;
    private static final int CACHE_DEFAULT = 0;     //默认处理（委托给webview处理）
    private static final int CACHE_HTTP = 1;        //直接进行httpCache处理
    private static final int CACHE_FORCE_NETWORK = 2;        //强制走网络
    private CacheConfig mCacheConfig;
    /**
     * Copy-on-write, so addRequestInterceptor can run while checkUrl iterates the list without a
     * ConcurrentModificationException.
     */
    private final List<ResourceInterceptor> mResourceInterceptors = new CopyOnWriteArrayList<>();
    /**
     * Set through setCookieInterceptor or created lazily by getCookieInterceptor; read only on the
     * network path.
     */
    private CookieInterceptor cookieInterceptor;

    /**
     * Handed to AssetsLoader in initAssetsLoader, which runs only when an assets directory is set.
     */
    private boolean mIsSuffixMod = false;

    /**
     * Copies the Builder values before initHttpClient, because that method reads the cache file,
     * size, timeouts, TLS settings, DNS and httpDebug from these fields; the client is built only
     * here.
     */
    WebViewCacheInterceptor(Builder builder) {
        mCacheConfig = builder.mCacheConfig;
        mCacheFile = builder.mCacheFile;
        mDynamicCacheFile = builder.mDynamicCacheFile;
        mCacheSize = builder.mCacheSize;
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
        mContext = builder.mContext;
        mAssetsDir = builder.mAssetsDir;
        mX509TrustManager = builder.mX509TrustManager;
        mSSLSocketFactory = builder.mSSLSocketFactory;
        mHostnameVerifier = builder.mHostnameVerifier;
        mIsSuffixMod = builder.mIsSuffixMod;
        mDns = builder.mDns;
        mHeader = builder.header;

        if (builder.mResourceInterceptor != null) {
            mResourceInterceptors.add(builder.mResourceInterceptor);
        }

        if (builder.mDebug) {
            CacheLog.enableDebug();
        }
        // The field initializer of httpDebug runs before this constructor body, so this assignment
        // is not overwritten and is in place when initHttpClient reads it.
        httpDebug = builder.httpDebug;
        initHttpClient();

        // AssetsLoader is configured only when an assets directory was given; with none,
        // interceptRequest also skips the assets step.
        if (isEnableAssets()) {
            initAssetsLoader();
        }

    }

    private OkHttpClient mHttpClient = null;
    private boolean httpDebug = false;

    /**
     * The first network request with no interceptor set installs a DefaultCookie, which later
     * calls reuse.
     */
    private CookieInterceptor getCookieInterceptor() {
        if (cookieInterceptor == null) {
            cookieInterceptor = new DefaultCookie();
        }
        return cookieInterceptor;
    }

    public static class Builder {
        private File mCacheFile;                               //缓存文件目录
        private File mDynamicCacheFile;                        //动态缓存路径
        private CacheConfig mCacheConfig;
        /**
         * Default disk cache of 200 MiB, that is 200 × 1024 × 1024 = 209,715,200 bytes.
         */
        private long mCacheSize = 200 * 1024 * 1024;                 //缓存文件大小
        private long mConnectTimeout = 20;                            //连接超时时间 单位**秒
        private long mReadTimeout = 20;                               //读取超时时间 单位**秒
        private Context mContext;
        private boolean mDebug = false;
        private boolean httpDebug = false;
        private SSLSocketFactory mSSLSocketFactory = null;
        private X509TrustManager mX509TrustManager = null;
        private String mAssetsDir = null;
        private HostnameVerifier mHostnameVerifier;
        private boolean mIsSuffixMod = false;
        private Dns mDns = null;
        private Map<String, String> header;
        private ResourceInterceptor mResourceInterceptor;
        /**
         * Keeps the application context rather than the one passed in, and defaults the HTTP cache
         * to a WebViewCache folder in the app cache directory with a new CacheConfig.
         */
        public Builder(Context context) {
            mContext = context.getApplicationContext();
            //默认路径
            mCacheFile = new File(context.getCacheDir(), "WebViewCache");
            mCacheConfig = new CacheConfig();
        }

        /**
         * 设置缓存路径
         * @param cacheFile 路径
         * @return this
         */
        public Builder setCachePath(File cacheFile) {
            if (cacheFile != null) {
                this.mCacheFile = cacheFile;
            }
            return this;
        }

        /**
         * 设置动态缓存路径
         *
         * @param cacheFile 路径
         * @return this
         */
        public Builder setDynamicCachePath(File cacheFile) {
            if (null != cacheFile) {
                this.mDynamicCacheFile = cacheFile;
            }
            return this;
        }

        /**
         * 设置是否开启日志
         * @param debug 是否开启
         * @return this
         */
        public Builder setDebug(boolean debug) {
            this.mDebug = debug;
            return this;
        }

        /**
         * 设置okhttp 日志
         * @param debug 是否开启
         * @return this
         */
        public Builder setHttpDebug(boolean debug) {
            this.httpDebug = debug;
            return this;
        }

        /**
         * 缓存大小
         * @param cacheSize byte
         * @return this
         */
        public Builder setCacheSize(long cacheSize) {
            // Sizes of 1024 bytes or less are ignored and the previous size stays; for example,
            // setCacheSize(512) leaves 209,715,200.
            if (cacheSize > 1024) {
                this.mCacheSize = cacheSize;
            }
            return this;
        }

        /**
         * 设置连接超时时间
         * @param connectTimeout 秒
         * @return this
         */
        public Builder setConnectTimeoutSecond(long connectTimeout) {
            // Negative values are ignored; 0 is accepted and passed to OkHttp, where it means no
            // timeout.
            if (connectTimeout >= 0) {
                this.mConnectTimeout = connectTimeout;
            }
            return this;
        }

        /**
         * 设置读取超时时间
         * @param readTimeout 秒
         * @return this
         */
        public Builder setReadTimeoutSecond(long readTimeout) {
            if (readTimeout >= 0) {
                this.mReadTimeout = readTimeout;
            }
            return this;
        }

        /**
         * 设置自定义的https证书校验，两者都不为空时生效
         * @param SSLSocketFactory ssl
         * @param x509TrustManager  TrustManager
         * @return this
         */
        public Builder setSSLSocketFactory(SSLSocketFactory SSLSocketFactory, X509TrustManager x509TrustManager) {
            // Both values go to OkHttp as a pair, so a call with either one null changes nothing.
            if (SSLSocketFactory != null && x509TrustManager != null) {
                this.mSSLSocketFactory = SSLSocketFactory;
                this.mX509TrustManager = x509TrustManager;
            }
            return this;
        }

        /**
         * 构建
         * @return WebViewCacheInterceptor
         */
        public WebViewCacheInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }

        /**
         * 缓存assets，缓存资源的目录
         */
        public Builder setAssetsDir(String dir) {
            if (dir != null) {
                this.mAssetsDir = dir;
            }
            return this;
        }

        /**
         * Has effect only together with setAssetsDir, since the flag reaches AssetsLoader only
         * when an assets directory is set.
         */
        public Builder isAssetsSuffixMod(boolean isSuffixMod) {
            this.mIsSuffixMod = isSuffixMod;
            return this;
        }

        public Builder setCacheConfig(CacheConfig cacheConfig) {
            if (cacheConfig != null) {
                this.mCacheConfig = cacheConfig;
            }
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier HostnameVerifier) {
            this.mHostnameVerifier = HostnameVerifier;
            return this;
        }

        /**
         * Returns void, so unlike most setters it cannot be chained; a null value keeps OkHttp's
         * default DNS.
         */
        public void setDns(Dns dns) {
            this.mDns = dns;
        }

        public Builder setHeader(Map<String, String> header) {
            this.header = header;
            return this;
        }

        /**
         * Sets at most one interceptor at build time; more can be added on the built object
         * through addRequestInterceptor.
         */
        public void setResourceInterceptor(ResourceInterceptor resourceInterceptor) {
            this.mResourceInterceptor = resourceInterceptor;
        }
    }

    /**
     * 检查URL
     * 1、缓存 or 不缓存（是否默认处理）
     *
     * @param extURL 解析后的URL
     * @return 0 默认处理(交给webview)，1 可以缓存，2 强制走网络
     */
    private int checkUrl(ExtURL extURL, Map<String, String> requestHeaders) {
        // Checks run in a fixed order and the first match decides which of the three CACHE_
        // constants is returned.
        String url = extURL.getUrl();
        // An empty URL, or one not starting with "http" (data:, file: and so on), is left to the
        // WebView; "https" also passes this prefix test.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return CACHE_DEFAULT;
        }
        // Any registered interceptor that returns true hands the request back to the WebView
        // before any cache rule is consulted.
        for (ResourceInterceptor resourceInterceptor : mResourceInterceptors) {
            if (resourceInterceptor.interceptorRequest(url, requestHeaders)) {
                return CACHE_DEFAULT;
            }
        }

        final String fileName = extURL.getFileName();
        final String fileExt = extURL.getExt();
        //url类型不允许缓存，直接返回
        if (TextUtils.isEmpty(fileExt) || mCacheConfig.isDisableCache() || mCacheConfig.isMedia(fileExt)) {
            return CACHE_DEFAULT;
        }
        //根据URL强制走网络
        if (!TextUtils.isEmpty(fileExt) && mCacheConfig.isForceNetworkFileType(fileExt)) {
            return CACHE_FORCE_NETWORK;
        }
        if (!TextUtils.isEmpty(fileName) && mCacheConfig.isForceNetworkFileName(fileName)) {
            return CACHE_FORCE_NETWORK;
        }
        //不允许缓存URL类型
        if (!mCacheConfig.canCacheFileType(fileExt)) {
            return CACHE_DEFAULT;
        }
        //不允许缓存URL类型正则匹配
        if (!mCacheConfig.canCacheFileName(fileName)) {
            return CACHE_DEFAULT;
        }
        //不允许缓存URL域名
        String domain = extURL.getDomain();
        if (!mCacheConfig.canCacheDomain(domain)) {
            return CACHE_DEFAULT;
        }
        return CACHE_HTTP;
    }

    @Nullable
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // Pulls the method, URL and headers out of the platform request and delegates to the
        // string overload.
        Map<String, String> headers = request.getRequestHeaders();
        String method = request.getMethod();
        String url = request.getUrl().toString();
        return interceptRequest(method, url, headers);
    }

    @Nullable
    public WebResourceResponse interceptRequest(String method, String url, Map<String, String> headers) {
        // The URL is parsed once into ExtURL; its file name, extension, domain and MIME type feed
        // checkUrl and the steps below.
        ExtURL extURL = new ExtURL(url);
        int cacheType = checkUrl(extURL, headers);
        //当前仅处理get请求
        if (cacheType == CACHE_DEFAULT || !"GET".equalsIgnoreCase(method)) {
            // Returns null both for CACHE_DEFAULT and for any non-GET method, even when checkUrl
            // allowed caching.
            return null;
        }
        // MIME type guessed from the URL; used for dynamic and assets responses, and replaced on
        // the network path when the server sends Content-Type.
        String ext = extURL.getMimeType();
        //动态缓存文件的获取
        if (isEnableDynamicCache()) {
            // A file found here takes precedence over assets and the network; if it cannot be
            // opened, the exception is logged and the lookup falls through to assets.
            File file = DynamicCacheLoader.getInstance().getResByUrl(mDynamicCacheFile, url);
            if (null != file) {
                CacheLog.d(String.format("from dynamic file: %s", url));
                FileInputStream fin;
                try {
                    fin = new FileInputStream(file);
                    return new WebResourceResponse(ext, "utf-8", fin);
                } catch (FileNotFoundException e) {
                    CacheLog.print(e);
                }
            }
        }
        //数据从assets获取
        if (isEnableAssets()) {
            // A null stream means there is no bundled copy, and the request continues to the
            // network.
            InputStream is = AssetsLoader.getInstance().getResByUrl(url);
            if (is != null) {
                CacheLog.d(String.format("from assets: %s", url));
                return new WebResourceResponse(ext, "utf-8", is);
            }
       }
        //数据从http获取
        try {
            Request.Builder builder = new Request.Builder().url(url);
            // headers must be non-null here; a null map throws, and the catch below logs it and
            // the method returns null.
            String accept = headers.get("Accept");

            String cookie = getCookieInterceptor().getCookie(url);
            if (!TextUtils.isEmpty(cookie)) {
                int paramIndex = url.lastIndexOf("?");
                if ((paramIndex > 0 && paramIndex > url.lastIndexOf("/"))
                        || (accept != null && accept.toLowerCase().contains("application/"))) {
                    headers.put("Cookie", cookie);
                }
            }

            // Request headers are added first and the configured ones second; addHeader appends,
            // so a name present in both maps is sent twice.
            addHeader(builder, headers);
            addHeader(builder, mHeader);
            //强制使用缓存
            if (!NetUtils.isConnected(mContext)) {
                // When offline, FORCE_CACHE makes OkHttp answer only from disk. This check runs
                // first, so even forced-network requests use the cache when there is no
                // connection.
                builder.cacheControl(CacheControl.FORCE_CACHE);
            } else if (CACHE_FORCE_NETWORK == cacheType) {
                builder.cacheControl(CacheControl.FORCE_NETWORK);
                // A forced request also carries the extra parameter CacheConfig gives for this
                // extension, replacing the URL set at the start.
                builder.url(extURL.appendParam(mCacheConfig.getForceNetworkParam(extURL.getExt())));
            }
            Request request = builder.build();

            // Blocking call on the calling thread; any failure ends in the catch, and the method
            // returns null.
            Response response = mHttpClient.newCall(request).execute();

            //标记此条请求是来自本地缓存还是服务端
            if (response.cacheResponse() != null) {
                CacheLog.d(String.format("from cache: %s", url));
            } else {
                CacheLog.d(String.format("from server: %s", url));
            }

            CacheLog.d(String.format("header: %s", headers));

            Response finalResponse = response;
            int code = finalResponse.code();
            // OkHttp answers 504 when FORCE_CACHE finds no cached copy; offline, this returns null
            // so the WebView handles the load instead of showing an empty 504.
            if (code == 504 && !NetUtils.isConnected(mContext)) {
                finalResponse.close();
                return null;
            }
            // Redirect responses are closed and null is returned, so the WebView follows the
            // redirect itself.
            if (code >= 300 && code < 400) {
                finalResponse.close();
                return null;
            }
            //返回数据到webView
            String message = finalResponse.message();
            // An empty reason phrase becomes "OK", since the platform rejects an empty phrase in
            // setStatusCodeAndReasonPhrase.
            if (TextUtils.isEmpty(message)) {
                message = "OK";
            }
            String contentType = finalResponse.header("Content-Type");
            // When the server sends Content-Type, it replaces the URL-derived MIME type; the
            // charset argument stays "utf-8" either way.
            ext = !TextUtils.isEmpty(contentType) ? contentType : ext;

            // The body stream is left open and handed to the WebView to read; the response is not
            // closed here.
            WebResourceResponse resourceResponse = new WebResourceResponse(ext, "utf-8", finalResponse.body().byteStream());
            resourceResponse.setStatusCodeAndReasonPhrase(finalResponse.code(), message);
            // Headers with several values are collapsed to one value per name by
            // NetUtils.multimapToSingle.
            resourceResponse.setResponseHeaders(NetUtils.multimapToSingle(finalResponse.headers().toMultimap()));
            return resourceResponse;
        } catch (Exception e) {
            CacheLog.print(e);
        }
        return null;
    }

    /**
     * Passes this instance's context, directory and suffix flag to the loader returned by
     * AssetsLoader.getInstance.
     */
    private void initAssetsLoader() {
        AssetsLoader.getInstance().init(mContext)
                .setDir(mAssetsDir)
                .isAssetsSuffixMod(mIsSuffixMod);
        
    }

    private void initHttpClient() {
        //设置Http磁盘缓存
        Cache cache = new Cache(mCacheFile, mCacheSize);
        // Uses one disk cache at mCacheFile, limited to mCacheSize bytes.
        // CacheRespNetworkIntercept is a network interceptor, so it runs on responses fetched from
        // the server but not on cache hits.
        okhttp3.OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(mConnectTimeout, TimeUnit.SECONDS)
                .readTimeout(mReadTimeout, TimeUnit.SECONDS)
                .addNetworkInterceptor(new CacheRespNetworkIntercept());

        if (httpDebug) {
            // Added as an application interceptor, so it also sees responses served from the
            // cache.
            builder.addInterceptor(new LogInterceptor());
        }

        //自定义https证书校验
        if (mSSLSocketFactory != null && mX509TrustManager != null) {
            // Installed only when both parts are set; otherwise OkHttp's default TLS settings
            // apply.
            builder.sslSocketFactory(mSSLSocketFactory, mX509TrustManager);
        }
        if (mHostnameVerifier != null) {
            builder.hostnameVerifier(mHostnameVerifier);
        }
        if (mDns != null) {
            builder.dns(mDns);
        }

        mHttpClient = !(builder instanceof OkHttpClient.Builder) ? builder.build()
                : NBSOkHttp3Instrumentation.builderInit(builder);

    }

    //此处设置动态路径缓存资源
    private boolean isEnableDynamicCache() {
        // Dynamic lookups run only when setDynamicCachePath was given a non-null directory.
        return null != mDynamicCacheFile;
    }

    //此处设置路径获取assets下的资源
    private boolean isEnableAssets() {
        // Assets lookups run only when setAssetsDir was given a non-null directory.
        return null != mAssetsDir;
    }

    boolean isValidUrl(String url){
        return URLUtil.isValidUrl(url);
    }

    public CacheConfig getCacheConfig() {
        return mCacheConfig;
    }

    public void setCookieInterceptor(CookieInterceptor cookieInterceptor) {
        this.cookieInterceptor = cookieInterceptor;
    }
    /**
     * Empties the HTTP cache directory through FileUtil.deleteDirs and clears AssetsLoader; the
     * dynamic cache directory is not touched.
     */
    public void clearCache() {
        FileUtil.deleteDirs(mCacheFile.getAbsolutePath(), false);
        AssetsLoader.getInstance().clear();
    }

    public void initAssetsData() {
        AssetsLoader.getInstance().initData();
    }

    /**
     * Each value goes through CodeConvert.encodeURL before it is added. A header that throws is
     * logged and skipped, and the remaining headers are still added.
     */
    public void addHeader(okhttp3.Request.Builder builder, @Nullable Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                try {
                    builder.addHeader(entry.getKey(), CodeConvert.encodeURL(entry.getValue()));
                } catch (Exception e) {
                    CacheLog.print(e);
                }
            }
        }
    }

    public void addRequestInterceptor(ResourceInterceptor resourceInterceptor) {
        if (resourceInterceptor != null) {
            mResourceInterceptors.add(resourceInterceptor);
        }
    }

    /**
     * Looks up the cached entry for url under mCacheFile through OKHttpFile; may return null.
     */
    public @Nullable InputStream getCacheFile(String url) {
        return OKHttpFile.getCacheFile(mCacheFile, url);
    }

    public @Nullable File getCachePath(){
        return mCacheFile;
    }
}
