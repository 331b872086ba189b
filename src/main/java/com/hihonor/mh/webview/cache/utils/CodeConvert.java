package com.hihonor.mh.webview.cache.utils;

import android.text.TextUtils;

import com.hihonor.mh.webview.cache.CacheLog;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeConvert {
    public static final String UTF8 = "UTF-8";
    public static String decodeURL(String text) {
        // Empty input and decoding failures both give ""; URLDecoder also turns '+' into a space.
        String transfer = "";
        try {
            if (!TextUtils.isEmpty(text)) {
                transfer = URLDecoder.decode(text, UTF8);
            }
        } catch (Exception e) {
            CacheLog.print(e);
        }
        return transfer;
    }

    public static String decodeUnicode(String text) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(text);
        char character;
        while (matcher.find()) {
            try {
                String tmp = matcher.group(1);
                String ch = matcher.group(2);
                if (tmp != null && ch != null) {
                    character = (char) Integer.parseInt(ch, 16);
                    text = text.replace(tmp, character + "");
                }
            } catch (IndexOutOfBoundsException exception) {
                CacheLog.print(exception);
            }
        }
        return text;
    }

    public static String encodeURL(String text) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0, size = text.length(); i < size; ++i) {
                char character = text.charAt(i);
                // Tab and 0x20–0x7F pass through unchanged, including space, '%' and '?'. Other
                // chars are percent-encoded one at a time as UTF-8, e.g. 'é' becomes "%C3%A9".
                if (character == 0x009 || (character >= 0x0020 && character <= 0x007F)) {
                    sb.append(character);
                } else {
                    try {
                        sb.append(URLEncoder.encode(String.valueOf(character), UTF8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return sb.toString();
    }
    public static String encodeUnicode(String text) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0, size = text.length(); i < size; ++i) {
                char character = text.charAt(i);
                if (character == 0x009 || (character >= 0x0020 && character <= 0x007F)) {
                    sb.append(character);
                    continue;
                }
                sb.append(String.format("\\u%04x", (int) (character)));
            }
        }
        return sb.toString();
    }
}
