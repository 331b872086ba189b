/*
 * Declares HwRotationPolicyManager and its nested RotationPolicyListenerEx; both public
 * constructors throw a RuntimeException.
 */
package com.hihonor.systemmanager.power;

public class HwRotationPolicyManager {
    public HwRotationPolicyManager() {
        throw new RuntimeException("Stub!");
    }

    /**
     * The class is static, so it can be created without an enclosing HwRotationPolicyManager
     * instance.
     */
    public static class RotationPolicyListenerEx {
        public RotationPolicyListenerEx() {
            throw new RuntimeException("Stub!");
        }
    }
}
