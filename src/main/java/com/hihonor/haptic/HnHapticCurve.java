/*
 * Builder's constructor throws RuntimeException; HnAdjustPoint keeps an implicit constructor that
 * does not throw.
 */
package com.hihonor.haptic;

public class HnHapticCurve {
    public static class Builder {
        public Builder() { throw new RuntimeException("Stub!"); }
        
    }

    public static class HnAdjustPoint {
        
    }
}
