/*
 * Empty class nesting one empty listener interface; it declares no behaviour.
 */
package com.hihonor.haptic;

public class HnHapticPlayer {
    
    public interface OnPlayStateListener {
    }
}
