/*
 * Two nested classes: Builder's constructor throws RuntimeException, while HnHapticSlice's
 * implicit one does not.
 */
package com.hihonor.haptic;

public class HnHapticChannel {
    public static class Builder {
        public Builder() { throw new RuntimeException("Stub!"); }
        
    }

    public static class HnHapticSlice {
        
    }
}
