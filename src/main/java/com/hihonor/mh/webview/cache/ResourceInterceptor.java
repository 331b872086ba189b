/*
 * Single-method callback returning a boolean verdict for a request URL and its headers.
 */
package com.hihonor.mh.webview.cache;

import java.util.Map;

public interface ResourceInterceptor {
    boolean interceptorRequest(String url, Map<String, String> headers);
}
