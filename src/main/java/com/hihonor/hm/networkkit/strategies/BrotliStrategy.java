/*
 * Asks servers for compressed responses and decodes them before they reach the caller.
 * interceptRequest adds br and gzip to Accept-Encoding. interceptResponse chooses a Brotli or gzip
 * decoding source from Content-Encoding and returns a rebuilt response without the encoding and
 * length headers. Each instance, including every one made by build, registers a version provider
 * with ReportManager when it is constructed.
 */
package com.hihonor.hm.networkkit.strategies;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.auto.service.AutoService;
import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.report.ReportManager;
import com.hihonor.hm.networkkit.strategy.IStrategy;
import com.hihonor.hm.networkkit.util.NKLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;
import org.json.JSONObject;

import java.util.Collections;

@AutoService(IStrategy.class)
public class BrotliStrategy extends AbsNetworkStrategy {
    public static final String STRATEGY_NAME = "brotli";
    private static final String TAG = "BrotliStrategy";
    private static final String ACCEPT_ENCODING = "Accept-Encoding";
    private static final String CONTENT_ENCODING = "Content-Encoding";
    private static final String CONTENT_LENGTH = "Content-Length";
    private final String EVENT_DATA_DNS_VERSION = "brotli_strategy_version";

    /**
     * Registration happens per instance, so every build call adds one more provider to
     * ReportManager.
     */
    public BrotliStrategy() {
        addStrategyReportInfo();
    }

    private void addStrategyReportInfo() {
        // 上报策略的版本信息
        ReportManager.getInstance().addReportInfoProvider(this::buildStrategyReportInfo);
    }

    /**
     * Decoding is lazy: bytes are decompressed as the returned source is read, not in this method.
     */
    private BufferedSource decompressBrotli(BufferedSource source) throws IOException {
        return Okio.buffer(Okio.source(
                new BufferedInputStream(new BrotliInputStream(source.inputStream()))));
    }

    /**
     * Okio's GzipSource checks the gzip header and trailer while reading, so a corrupt body shows
     * up as an IOException when the body is read.
     */
    private BufferedSource decompressGzip(BufferedSource source) throws IOException {
        GzipSource gzipSource = new GzipSource(source);
        return Okio.buffer(gzipSource);
    }

    /**
     * A fixed value, reported under the key brotli_strategy_version.
     */
    private Map buildStrategyReportInfo() {
        return Collections.singletonMap(EVENT_DATA_DNS_VERSION, "1.9.1");
    }

    /**
     * 构建 Brotli 策略
     *
     * @param context 应用上下文
     * @param data    {@link org.json.JSONObject} 类型配置
     * @return 新实例
     */
    @Override
    public IStrategy build(Context context, JSONObject data) {
        // The JSON config is ignored because this strategy has no settings.
        return new BrotliStrategy();
    }

    /**
     * 返回当前拦截器的名称
     *
     * @return 请求器的名称
     */
    @NonNull
    @Override
    public String getName() {
        return STRATEGY_NAME;
    }

    @NonNull
    @Override
    public Request interceptRequest(@NonNull Request request) throws IOException {
        NKLogger.d(TAG, "interceptRequest: brotli");
        // Values are compared as whole strings. "br" is handed to the base class. "gzip" becomes
        // "gzip,br". A missing header becomes "br,gzip". Anything else, such as "deflate", becomes
        // "deflate,br,gzip". A value like "gzip, br" also takes that last branch.
        String oldRequestAcceptEncoding = request.header(ACCEPT_ENCODING);
        NKLogger.d(TAG, "interceptRequest: Accept-Encoding = " + oldRequestAcceptEncoding);
        Request newRequest;
        if (oldRequestAcceptEncoding == null) {
            newRequest = request.newBuilder()
                    .header(ACCEPT_ENCODING, "br,gzip")
                    .build();
        } else if ("br".equals(oldRequestAcceptEncoding)) {
            newRequest = super.interceptRequest(request);
        } else if ("gzip".equals(oldRequestAcceptEncoding)) {
            newRequest = request.newBuilder()
                    .header(ACCEPT_ENCODING, oldRequestAcceptEncoding + ",br")
                    .build();
        } else {
            newRequest = request.newBuilder()
                    .header(ACCEPT_ENCODING, oldRequestAcceptEncoding + ",br,gzip")
                    .build();
        }
        return newRequest;
    }

    @NonNull
    @Override
    public Response interceptResponse(@NonNull Response response) throws IOException {
        NKLogger.d(TAG, "interceptResponse: brotli");
        // Per OkHttp's HttpHeaders.hasBody, HEAD requests and 204 or 304 responses have no body,
        // so they pass through unchanged.
        if (!HttpHeaders.hasBody(response)) {
            return response;
        }
        ResponseBody body = response.body();
        if (body == null) {
            NKLogger.d(TAG, "interceptResponse: response body is null");
            return response;
        }
        String contentEncoding = response.header(CONTENT_ENCODING);
        if (TextUtils.isEmpty(contentEncoding)) {
            NKLogger.d(TAG, "interceptResponse: response is not compressed");
            return response;
        }
        BufferedSource source;
        // The match is exact and case-sensitive. Stacked codings such as "gzip, br", or any other
        // coding, are returned still encoded with their headers intact.
        if ("br".equals(contentEncoding)) {
            source = decompressBrotli(body.source());
        } else if ("gzip".equals(contentEncoding)) {
            source = decompressGzip(body.source());
        } else {
            return response;
        }
        NKLogger.d(TAG, "interceptResponse: response is compressed: Content-Encoding = "
                + contentEncoding);
        // A length of -1 marks the decoded size as unknown, because the old length counted
        // compressed bytes.
        ResponseBody decompressedBody = ResponseBody.create(body.contentType(), -1L, source);
        // Removing Content-Encoding stops later handlers from decoding the body a second time.
        // Content-Length is removed because it described the compressed body.
        return response.newBuilder()
                .removeHeader(CONTENT_ENCODING)
                .removeHeader(CONTENT_LENGTH)
                .body(decompressedBody)
                .build();
    }
}
