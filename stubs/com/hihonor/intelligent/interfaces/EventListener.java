/* Stand-in for the voice kit SDK (com.hihonor.intelligent), which no registry serves: the types
 * the code calls; speech is done by the platform where it can be (text to speech, audio output),
 * and the on-device recognition engine is not rebuilt. */
package com.hihonor.intelligent.interfaces;

import com.hihonor.intelligent.bean.ErrorInfo;

public interface EventListener<T> {
    void onEvent(T result);

    default void onError(ErrorInfo errorInfo) {
    }

    default void onError(int code, String message) {
    }
}
