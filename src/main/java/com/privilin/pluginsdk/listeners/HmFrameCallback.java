/*
 * Single-method listener whose implementers receive a String message through onFrame.
 */
package com.privilin.pluginsdk.listeners;

public interface HmFrameCallback {
    void onFrame(String message);
}
