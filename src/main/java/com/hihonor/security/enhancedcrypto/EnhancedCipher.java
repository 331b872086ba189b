/*
 * Its only constructor is private and always throws, so this class can never be instantiated.
 */
package com.hihonor.security.enhancedcrypto;

/**
 * 加解密相关数据
 */
public class EnhancedCipher {
    private EnhancedCipher() {
        throw new RuntimeException("Stub!");
    }
}
