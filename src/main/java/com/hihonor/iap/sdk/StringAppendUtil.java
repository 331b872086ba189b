package com.hihonor.iap.sdk;

public final class StringAppendUtil {

    /**
     * 追加两个字符串,并且中间使用特定分隔符分隔。
     *
     * @param sb        Builder
     * @param key       字符串1
     * @param separator 分隔符
     * @param value     字符串2
     * @return 追加后的Builder
     */
    public static StringBuilder appendSeparated(StringBuilder sb, String key, char separator, String value) {
        // Appends key, separator and value in that order and returns the same builder for
        // chaining. A null string is appended as "null".
        return sb.append(key).append(separator).append(value);
    }

}
