/*
 * No instance can exist, because the sole constructor is private and throws.
 */
package com.hihonor.securitycenter;

/**
 * 安全管理模块接口 api
 */
public class HwSecurityManager {
    private HwSecurityManager() {
        throw new RuntimeException("Stub!");
    }
}
