/*
 * Declares FingerprintForMmiEx, whose public constructor throws a RuntimeException on every call.
 */
package hihonor.android.hardware.fingerprint;

public class FingerprintForMmiEx {
    public FingerprintForMmiEx() {
        throw new RuntimeException("Stub!");
    }
}
