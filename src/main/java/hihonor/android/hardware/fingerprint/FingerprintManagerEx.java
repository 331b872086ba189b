/*
 * Declares FingerprintManagerEx with one nested empty interface, AuthenticatorListener, and no
 * other members.
 */
package hihonor.android.hardware.fingerprint;

public class FingerprintManagerEx {
    public interface AuthenticatorListener {
    }
}
