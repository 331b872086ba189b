/*
 * Cannot be instantiated, because its private constructor always throws a RuntimeException.
 */
package com.hihonor.securitycenter;

/**
 * Virus Manager
 */
public class HwVirusManager {
    private HwVirusManager() {
        throw new RuntimeException("Stub!");
    }
}
