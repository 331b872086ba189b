/*
 * Runnable that calls one of two static routines on the AndroidX biometric fragment with a
 * captured int code and message. Capturing all three arguments lets the call run later, on
 * whatever thread executes the task.
 */
package unnamed;

import androidx.biometric.BiometricFragment;

/**
 * Runs one of the biometric fragment callbacks; {@code type} picks which one.
 */
public final class BiometricPromptTask implements Runnable {
    public final int type;
    public final BiometricFragment fragment;
    public final int code;
    public final CharSequence message;

    public BiometricPromptTask(BiometricFragment fragment, int code, CharSequence message, int type) {
        this.type = type;
        this.fragment = fragment;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        int type = this.type;
        BiometricFragment fragment = this.fragment;
        int code = this.code;
        CharSequence message = this.message;
        // Type 0 calls k, and every other value calls l, both with the same fragment, code and
        // message.
        switch (type) {
            case 0:
                BiometricFragment.k(fragment, code, message);
                return;
            default:
                BiometricFragment.l(fragment, code, message);
                return;
        }
    }
}
