package com.hihonor.hm.networkkit.util;

import java.io.EOFException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.MediaType;
import okio.Buffer;

/**
 * Helpers the log formatter and header strategy use to print requests and responses.
 */
public final class Utils {

    /**
     * How many bytes of a body are looked at to tell text from binary.
     */
    public static final long PLAINTEXT_CHECK_BYTE_COUNT = 64;

    private Utils() {
    }

    /**
     * One "name: value" line per header.
     */
    public static String headersToString(Headers headers) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < headers.size(); i++) {
            builder.append(headers.name(i)).append(": ").append(headers.value(i)).append('\n');
        }
        return builder.toString();
    }

    /**
     * text/* and the json, xml, html and form types.
     */
    public static boolean isTextContentType(MediaType mediaType) {
        if ("text".equals(mediaType.type())) {
            return true;
        }
        String subtype = mediaType.subtype().toLowerCase(Locale.ENGLISH);
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded");
    }

    /**
     * Whether the first PLAINTEXT_CHECK_BYTE_COUNT bytes of the buffer read as text: no control
     * characters other than white space.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0, Math.min(buffer.size(), PLAINTEXT_CHECK_BYTE_COUNT));
            while (!prefix.exhausted()) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // the prefix ended inside a multi-byte character; what came before it was text
            return true;
        }
    }
}
