/*
 * Empty class whose single private constructor throws RuntimeException, blocking instantiation.
 */
package com.hihonor.fileprotect;

public class HwSfpPolicyManager {
    private HwSfpPolicyManager() { throw new RuntimeException("Stub!"); }
}
