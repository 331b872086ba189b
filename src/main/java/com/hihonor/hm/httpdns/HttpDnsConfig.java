/*
 * Deprecated configuration class whose nested Builder declares no fields or methods.
 */
package com.hihonor.hm.httpdns;

@Deprecated
public class HttpDnsConfig {

    public static class Builder {

    }
}
