/*
 * Decodes the first bytes of a response as UTF-8 and treats them as a hijacked HTML page when all
 * three of the HEAD, BODY and HTML opening tags appear.
 */
package com.hihonor.cloudclient.xdownload.core.monitor;

import com.hihonor.cloudclient.xdownload.core.Util;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class HijackHandler {
    private static final String TAG = "HijackHandler";

    private static String UTF_8 = "UTF-8";

    /**
     * 根据4k数据判断是否是劫持（是否为HTML页面）
     *
     * @param header4K buffer
     * @param length length
     * @return boolean
     */
    public static boolean checkHijacked(byte[] header4K, int length) {
        Util.d(TAG, "checkHijacked   read(header4K);");
        try {
            Util.d(TAG, "checkHijacked   start");
            // length must fit within header4K, or the String constructor throws an uncaught
            // IndexOutOfBoundsException.
            String html =
                    new String(header4K, 0, length, UTF_8).toUpperCase(Locale.getDefault())
                            .replaceAll("\\s*", "");
            Util.d(TAG, "checkHijacked   " + html);

            return html.contains("<HEAD") && html.contains("<BODY") && html.contains("<HTML");

        } catch (UnsupportedEncodingException e) {
            // Decoding failure is reported as not hijacked.
            return false;
        }
    }
}
