/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.interfaces;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
