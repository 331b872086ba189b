/* Stand-in for the QQ open SDK's utility class (com.tencent.open.utils), which no registry serves:
 * only the string-to-bytes helper the app calls. */
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public class k {
    /** The UTF-8 bytes of the text. */
    public static byte[] j(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
