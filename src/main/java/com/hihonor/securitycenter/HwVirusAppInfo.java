/*
 * Offers only toString, which always throws a RuntimeException instead of returning text.
 */
package com.hihonor.securitycenter;

/**
 * 获取病毒信息类
 */
public class HwVirusAppInfo {
    @Override
    public String toString() {
        throw new RuntimeException("Stub!");
    }
}
