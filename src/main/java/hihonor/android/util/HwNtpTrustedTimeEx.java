/*
 * Declares HwNtpTrustedTimeEx with a private constructor that throws, so no instance can be
 * created.
 */
package hihonor.android.util;

public class HwNtpTrustedTimeEx {
    private HwNtpTrustedTimeEx() {
        throw new RuntimeException("Stub!");
    }
}
