/*
 * Its private constructor throws, so it cannot be instantiated; it nests one empty interface.
 */
package com.hihonor.fileprotect;

public class HwSfpManager {
    private HwSfpManager() { throw new RuntimeException("Stub!"); }

    public interface ILockStateChangedListener {
    }
}
