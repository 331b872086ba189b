/*
 * Deprecated class whose only constructor is private, so outside code cannot create it.
 */
package com.hihonor.hm.httpdns;

@Deprecated
public class HttpDnsService {

    private HttpDnsService() {
    }

    private static class Inner {
    }
}
