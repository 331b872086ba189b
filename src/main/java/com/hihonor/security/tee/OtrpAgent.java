/*
 * Its only constructor is private and always throws, so no instance can exist.
 */
package com.hihonor.security.tee;

/**
 * 作为Android端与OTrp通信的桥梁
 */
public class OtrpAgent {
    private OtrpAgent() {
        throw new RuntimeException("Stub!");
    }
}
