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

    private BaseEventListener aiCapabilityEngineListener;

    /**
     * BaseEventListenerAdapter
     *
     * @param intListener listener
     */
    public BaseEventListenerAdapter(BaseEventListener intListener) {
        // Rejects null up front so that callbacks can only reach a real listener until release is
        // called.
        if (intListener == null) {
            throw new NullPointerException();
        } else {
            aiCapabilityEngineListener = intListener;
        }
    }

    @Override
    public void onError(int errorCode, String result) throws RemoteException {
        // The null check covers binder calls that arrive after release.
        if (aiCapabilityEngineListener != null) {
            LogUtil.error(TAG, "onError ");
            aiCapabilityEngineListener.onError(errorCode, result);
        }
    }

    @Override
    public void onSuccess(String result) throws RemoteException  {
        if (aiCapabilityEngineListener != null) {
            aiCapabilityEngineListener.onSuccess(result);
        }
    }

    /**
     * release
     *
     */
    public void release() {
        // After this, onError and onSuccess from the service become no-ops.
        if (aiCapabilityEngineListener != null) {
            aiCapabilityEngineListener = null;
        }
    }
}
