/*
 * Renders OkHttp requests, responses and failures as log text at a detail level from
 * DefaultLogStrategy.Level. NONE yields an empty string, HEADERS adds headers, BODY adds headers
 * and body, and any other level gives only the first line. Request bodies are written into a new
 * local buffer. Response bodies are loaded into the source's own buffer and read from a clone, so
 * their bytes stay there for later readers. Bodies that are not text are replaced with a
 * placeholder, gzip text responses are decompressed with their compressed size as a prefix, and
 * charsets fall back to UTF-8.
 */
package com.hihonor.hm.networkkit.log;

import androidx.annotation.NonNull;

import com.hihonor.hm.networkkit.exception.AbsNetworkException;
import com.hihonor.hm.networkkit.strategies.DefaultLogStrategy;
import com.hihonor.hm.networkkit.util.Utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * Default NetworkLogFormatter
 *
 */
public class NetworkLogFormatter implements INetworkLogFormatter {

    private static final String BODY_IS_OMITTED = "<Body is omitted>";

    /**
     * Appends nothing when headers is null.
     */
    private void appendHeader(@NonNull StringBuilder builder, Headers headers) {
        if (headers == null) {
            return;
        }
        builder.append(Utils.headersToString(headers));
    }

    /**
     * A text Content-Type loads the whole body. Any other or missing type first checks a prefix
     * for plain text, and gzip decompression happens only in the text branch.
     */
    private String getResponseBodyString(@NonNull ResponseBody responseBody, boolean isGzipped)
        throws IOException {
        long byteCount = 0;
        Buffer buffer;
        MediaType mediaType = responseBody.contentType();
        BufferedSource source = responseBody.source();
        String content = "";
        if (mediaType != null && Utils.isTextContentType(mediaType)) {
            // Loads the whole body into the source's buffer without consuming it from the source.
            source.request(Long.MAX_VALUE);
            buffer = source.getBuffer();
            if (isGzipped) {
                byteCount = buffer.size();
                GzipSource gzip = null;
                try {
                    // Decompresses a clone, so the compressed bytes stay in the source buffer for
                    // the real consumer.
                    gzip = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzip);
                } finally {
                    if (gzip != null) {
                        gzip.close();
                    }
                }
                // For example, 120 compressed bytes give the prefix "<120-gzipped-byte-body>: ",
                // followed by the decompressed text.
                content = new StringBuilder().append("<").append(byteCount).append("-gzipped-byte").append("-body>: ").toString();
            }
        } else {
            // Only PLAINTEXT_CHECK_BYTE_COUNT bytes are loaded for the check, and the full body is
            // loaded only when that check passes.
            source.request(Utils.PLAINTEXT_CHECK_BYTE_COUNT);
            // only log bodies that look like plain text
            if (!Utils.isPlaintext(source.getBuffer())) {
                return "<body is binary, omitted>";
            }
            source.request(Long.MAX_VALUE);
            buffer = source.getBuffer();
        }
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType == null) {
            charset = StandardCharsets.UTF_8;
        } else {
            // Uses the charset from the Content-Type, or UTF-8 when none is declared.
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }

        // Reading a clone leaves the buffered bytes in place, so the response can still be read
        // after logging.
        return new StringBuilder().append(content)
                .append(buffer.clone().readString(charset)).toString();
    }

    @NonNull
    private String getReuqestBodyString(@NonNull RequestBody requestBody) {

        MediaType mediaType = requestBody.contentType();

        if (mediaType != null && !Utils.isTextContentType(mediaType)) {
            return "<Body is omitted>";
        }

        try (Buffer buffer = new Buffer()){
            requestBody.writeTo(buffer);
            if (!Utils.isPlaintext(buffer)) {
                return "<Body is omitted>";
            }
            Charset charset = null;
            if (mediaType != null) {
                charset = mediaType.charset(StandardCharsets.UTF_8);
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }
            return buffer.readString(charset);
        } catch (IOException e) {
            return "<Body is omitted>";
        }
    }

    @Override
    public String formatException(Throwable e) {
        final StringBuilder builder = new StringBuilder();
        builder.append("--> Failure: ");
        // Network exceptions add their code in brackets, for example "--> Failure: [1001]
        // timeout"; any other throwable gives only its message, which may be null.
        if (e instanceof AbsNetworkException) {
            AbsNetworkException ne = (AbsNetworkException) e;
            builder.append('[').append(ne.getCode()).append("] ")
                    .append(ne.getMessage());
        } else {
            builder.append(e.getMessage());
        }
        return builder.toString();
    }

    @Override
    public String formatRequest(DefaultLogStrategy.Level level, Request request) {
        StringBuilder builder;
        if (level == DefaultLogStrategy.Level.NONE) {
            return "";
        }
        // BODY also turns on headers, so each level includes everything the levels below it show.
        boolean writeBody = (level == DefaultLogStrategy.Level.BODY);
        boolean writeHeaders =
                writeBody
                        || (level == DefaultLogStrategy.Level.HEADERS);

        builder = new StringBuilder().append("-->").append(request.method())
                .append(' ').append(request.url()).append('\n');
        if (writeHeaders) {
            appendHeader(builder, request.headers());
        }
        // A request without a body, such as a typical GET, adds no body line.
        if (writeBody && request.body() != null) {
            builder.append(getReuqestBodyString(request.body())).append('\n');
        }
        return builder.toString();
    }

    @Override
    public String formatResponse(DefaultLogStrategy.Level level, Response response) {
        StringBuilder builder;
        if (level == DefaultLogStrategy.Level.NONE) {
            return "";
        }
        boolean writeBody =
                (level == DefaultLogStrategy.Level.BODY);
        boolean writeHeaders =
                writeBody
                        || (level == DefaultLogStrategy.Level.HEADERS);

        // Uses OkHttp's own send and receive timestamps, so the value covers the time until the
        // response headers arrived.
        long tookMs =
                (response.receivedResponseAtMillis() - response.sentRequestAtMillis());
        builder = new StringBuilder();
        builder.append("<--").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(response.protocol()).append(' ').append(tookMs)
                .append("ms)").append('\n');

        if (writeHeaders) {
            appendHeader(builder, response.headers());
        }

        if (writeBody && response.body() != null) {
            // Only a Content-Encoding of "gzip" in any letter case turns on decompression.
            boolean isGzipped = "gzip".equalsIgnoreCase(response.header("Content-Encoding"));
            ResponseBody responseBody = response.body();
            String content = BODY_IS_OMITTED;
            try {
                content = getResponseBodyString(responseBody, isGzipped);
            } catch (IOException e) {  }
            builder.append(content).append('\n');
        }
        return builder.toString();
    }
}
