/*
 * Runnable bound to a BiometricFragment that, when run, calls one of two static fragment methods
 * chosen by kind.
 */
package unnamed;

import androidx.biometric.BiometricFragment;

public final class BiometricRunnable implements Runnable {
    public final BiometricFragment fragment;
    public final int kind;

    public BiometricRunnable(BiometricFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only kind 0 calls j; every other value calls i.
        switch (kind) {
            case 0:
                BiometricFragment.j(fragment);
                break;
            default:
                BiometricFragment.i(fragment);
                break;
        }
    }
}
