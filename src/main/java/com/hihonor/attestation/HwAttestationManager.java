/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.attestation;

public class HwAttestationManager {
    /**
     * constructor method
     */
    public HwAttestationManager() {
        throw new RuntimeException("Stub!");

    }
}
