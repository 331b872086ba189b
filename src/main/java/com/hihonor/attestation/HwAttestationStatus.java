/*
 * Declares a class with no members; its public constructor always throws RuntimeException.
 */
package com.hihonor.attestation;

/**
 * Attestation status
 */
public class HwAttestationStatus {
    /**
     * constructor method
     */
    public HwAttestationStatus() {
        throw new RuntimeException("Stub!");

    }
}
