/*
 * An OkHttp interceptor that turns each outgoing request and its response or failure into text and
 * passes it to a logger, depending on a configurable level. intercept builds the request text,
 * proceeds down the chain, then builds the response or failure text. With combining on (the
 * default), both are written as one entry after the call; otherwise the request is logged before
 * the call. Bodies are read only at BODY level. log splits long text into 3072-character pieces
 * under a lock shared by this instance.
 */
package com.hihonor.membercard.okhttp.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

/**
 * Okhttp拦截器 用于输出完整日志
 */
public class FullLoggingInterceptor implements Interceptor {
    /**
     * Arguments are method, URL, request body length, headers and body text; a non-empty body text
     * already ends with a line separator.
     */
    private static final String REQUEST = "发送请求: [%s] %s (%d-byte body)%n%s%s";
    /**
     * 返回信息: (code) 请求地址 耗时 body长度 内容
     */
    private static final String RESPONSE_SUCCESS
            = "接收响应: (%d)[%s] 耗时：%dms(%d-byte body)%n%s[响应内容]%n%s---End---";
    /**
     * 返回错误：耗时 异常信息
     */
    private static final String RESPONSE_FAIL = "接收响应: [%s] 耗时：%dms%n[异常内容]%n%s%n---End---";
    private static final String END = "---End---";
    
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    
    /**
     * Maximum characters per logger call; e.g. 7000 characters become three calls of 3072, 3072
     * and 856.
     */
    private static final int MAX_LEN = 3 * 1024;
    @NonNull
    private final HttpLoggingInterceptor.Logger logger;
    /**
     * While the level is NONE, intercept only proceeds and logs nothing, so setLevel must be
     * called to get any output.
     */
    private HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
    private final Lock lock = new ReentrantLock();
    /**
     * Substrings matched against the lowercased response media type with its parameters stripped;
     * addContentType appends to these defaults.
     */
    private final List<String> contentType = new ArrayList<>(
            Arrays.asList("/json", "/xml", "/html", "/htm", "text/"));
    /**
     * When true, the request text is prepended to the response or failure text and logged once
     * after the call.
     */
    private boolean isLogCombine = true;
    
    /**
     * 以默认方式输出日志
     */
    public FullLoggingInterceptor() {
        this(HttpLoggingInterceptor.Logger.DEFAULT);
    }
    
    /**
     * 自定义日志显示
     *
     * @param logger 日志工具
     */
    public FullLoggingInterceptor(@NonNull final HttpLoggingInterceptor.Logger logger) {
        this.logger = logger;
    }
    
    /**
     * 设置日志等级
     *
     * @param level 日志等级
     * @return 设置当前的拦截器
     */
    public Interceptor setLevel(final HttpLoggingInterceptor.Level level) {
        return setLevel(level, true);
    }
    
    /**
     * 设置日志等级
     *
     * @param level         日志等级
     * @param isLogCombined 是否合并请求和响应后输出 true:合并 false:按请求和返回单独输出
     * @return 设置当前拦截器
     */
    public Interceptor setLevel(final HttpLoggingInterceptor.Level level,
                                final boolean isLogCombined) {
        this.level = level;
        this.isLogCombine = isLogCombined;
        return this;
    }
    
    /**
     * Substring match, not equality, so "application/json" matches "/json"; an empty list gives
     * false.
     */
    private boolean contains(String haystack, List<String> needles) {
        for (String needle : needles) {
            if (haystack.contains(needle)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Exception text followed by one line per stack frame; causes are not appended.
     */
    private String getExceptionMsg(Throwable ex) {
        StringBuilder tempLogBuilder = new StringBuilder(ex.toString());
        for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
            tempLogBuilder.append(System.lineSeparator()).append(stackTraceElement);
        }
        return tempLogBuilder.toString();
    }
    
    private void log(String log) {
        // Null or empty input is replaced by "Empty" through a recursive call that then takes the
        // normal path.
        if (TextUtils.isEmpty(log)) {
            log("Empty");
            return;
        }
        // The lock is held across all pieces, so the chunks of one entry are not interleaved with
        // other log calls on this instance.
        lock.lock();
        try {
            int length = log.length();
            // Ceiling of length / MAX_LEN; e.g. 6144 gives 2 pieces and 6145 gives 3.
            int countOfSub = length / MAX_LEN;
            if (length % MAX_LEN > 0) {
                countOfSub++;
            }
            for (int index = 0; index < countOfSub; index++) {
                logger.log(log
                        .substring(index * MAX_LEN, Math.min(length, (index + 1) * MAX_LEN)));
            }
        }
        finally {
            lock.unlock();
        }
    }
    
    /**
     * 添加输出值
     *
     * @param value 值数组
     * @return 设置当前拦截器
     */
    public Interceptor addContentType(String... value) {
        // Values are appended without null or duplicate checks; duplicates only repeat a match.
        this.contentType.addAll(Arrays.asList(value));
        return this;
    }
    
    /**
     * 返回当前日志输出级别
     *
     * @return 日志输出级别
     */
    public HttpLoggingInterceptor.Level getLevel() {
        return level;
    }
    
    /**
     * 获取从开始到当前所花的时间
     *
     * @param startNs 开始时间 单位：纳秒
     * @return 耗时 单位：毫秒
     */
    long getTookMs(long startNs) {
        // Elapsed milliseconds, truncated; nanoTime keeps this independent of wall-clock changes.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
    }
    
    @NonNull
    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        Request request = chain.request();
        if (level == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        }
        // BODY implies headers; HEADERS logs headers only; any other level logs neither.
        boolean logBody = level == HttpLoggingInterceptor.Level.BODY;
        boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;
        final long startNs = System.nanoTime();
        final RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        final StringBuilder tempLogBuilder = new StringBuilder();
        if (hasRequestBody && logBody) {
            tempLogBuilder.append("请求: ");
            // Multipart bodies are not serialized; a placeholder is logged instead.
            if (!(requestBody instanceof MultipartBody)) {
                Buffer buffer = new Buffer();
                // The body is written into a local buffer used only for the log text.
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Uses the charset parameter of the content type, falling back to UTF-8 when
                    // it has none.
                    charset = contentType.charset(UTF8);
                }
                // If the buffer does not look like text, only the "请求: " prefix and a line break
                // are logged.
                if (null != charset && isPlaintext(buffer)) {
                    tempLogBuilder.append(buffer.readString(charset));
                }
            }
            else {
                tempLogBuilder.append("[MultipartBody]");
            }
            tempLogBuilder.append(System.lineSeparator());
        }
        final String url = request.url().toString();
        final String log = String.format(Locale.ROOT, REQUEST,
                request.method(), // 请求方法
                url, // 请求地址
                hasRequestBody ? requestBody.contentLength() : 0, // 正文长度
                (logHeaders ? request.headers() : ""), // 头
                tempLogBuilder // body
        );
        // In separate mode the request is logged before proceeding, so it appears even if the call
        // never returns.
        if (!isLogCombine) {
            log(log);
        }
        Response response;
        try {
            response = chain.proceed(request);
        }
        catch (Throwable ex) {
            // At BODY level the failure shows the full stack trace, otherwise only the exception's
            // toString; the exception is then rethrown unchanged.
            log(new StringBuilder(isLogCombine ? log : "")
                    .append(String.format(Locale.ROOT, RESPONSE_FAIL,
                            url,
                            getTookMs(startNs),
                            logBody ? (getExceptionMsg(ex)) : ex
                            ))
                    .toString());
            throw ex;
        }
        final long tookMs = getTookMs(startNs);
        final ResponseBody responseBody = response.body();
        // The builder is reused for the response body, since the request text was already
        // formatted into log.
        tempLogBuilder.setLength(0);
        long contentLength = 0;
        if (null != responseBody && logBody) {
            contentLength = responseBody.contentLength();
            if (isValidMimeType(responseBody.contentType())) {
                // peekBody copies the body without consuming it, so the caller can still read
                // response.body(); Long.MAX_VALUE places no size limit on the copy.
                tempLogBuilder
                        .append(response.peekBody(Long.MAX_VALUE).string())
                        .append(System.lineSeparator());
            }
        }
        final String log2 = String.format(Locale.ROOT, RESPONSE_SUCCESS,
                response.code(), // 状态码
                url, // 请求地址
                tookMs, // 耗时
                contentLength, // 正文长度
                (logHeaders ? response.headers() : ""), // 头信息
                tempLogBuilder // 正文
        );
        log(new StringBuilder()
                .append(isLogCombine ? log : "")
                .append(log2)
                .toString());
        return response;
    }
    
    /**
     * Reads up to 16 code points from a copy of the first 64 bytes, leaving the buffer unread; any
     * control character that is not whitespace marks it as binary, and a multi-byte sequence cut
     * off at the copy limit throws EOFException and also gives false.
     */
    public boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // 只检查前16个字符是否为控制字符
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        }
        catch (EOFException e) {
            return false;
        }
    }
    
    /**
     * Parameters are stripped and case ignored: "Application/JSON; charset=utf-8" becomes
     * "application/json", which contains "/json" and passes; a null media type becomes "" and
     * fails.
     */
    protected boolean isValidMimeType(MediaType mediaType) {
        String mimeType = (null != mediaType ? mediaType.toString() : "");
        mimeType = mimeType.toLowerCase(Locale.ROOT).split(";")[0];
        return !TextUtils.isEmpty(mimeType) && contains(mimeType, contentType);
    }
}
