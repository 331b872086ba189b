/*
 * Receives listener calls from the remote service as a Binder stub and forwards them to a local
 * BaseEventListener until release() clears it; after that, incoming calls are silently ignored.
 */
package com.hihonor.voiceengine.base.service;

import android.os.RemoteException;

import com.hihonor.voiceengine.base.interfaces.BaseEventListener;
import com.hihonor.voiceengine.base.interfaces.IBaseEventListener;
import com.hihonor.voiceengine.base.utils.LogUtil;

/**
 * base event listener adapter
 *
 */
public class BaseEventListenerAdapter extends IBaseEventListener.Stub {
    private static final String TAG = "BaseEventListenerAdapter";

    private volatile BaseEventListener aiCapabilityEngineListener;

    /**
     * BaseEventListenerAdapter
     *
     * @param intListener listener
     */
    public BaseEventListenerAdapter(BaseEventListener intListener) {
        // Null is refused at construction, so the listener can only become null through release().
        if (intListener == null) {
            throw new NullPointerException();
        } else {
            aiCapabilityEngineListener = intListener;
        }
    }

    @Override
    public void onError(int errorCode, String result) throws RemoteException {
        // The volatile field is read once into a local so that a release() on another thread
        // between the null check and the call cannot cause a NullPointerException.
        BaseEventListener listener = aiCapabilityEngineListener;
        if (listener != null) {
            LogUtil.error(TAG, "onError ");
            listener.onError(errorCode, result);
        }
    }

    @Override
    public void onSuccess(String result) throws RemoteException  {
        BaseEventListener listener = aiCapabilityEngineListener;
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    /**
     * release
     *
     */
    public void release() {
        if (aiCapabilityEngineListener != null) {
            aiCapabilityEngineListener = null;
        }
    }
}
