/*
 * Forwards update progress and update results that arrive on the IUpdateCallBack binder interface
 * to a local UpdateCallBack, logging each call first. The constructor rejects a null callback, so
 * the field becomes null only after release(). Once release() runs, later binder calls are still
 * logged but are no longer forwarded. Each method copies the field into a local before the null
 * check, so the callback that was checked is the one that gets invoked.
 */
package com.hihonor.voiceengine.base.service;

import android.os.RemoteException;

import com.hihonor.voiceengine.base.interfaces.IUpdateCallBack;
import com.hihonor.voiceengine.base.interfaces.UpdateCallBack;
import com.hihonor.voiceengine.base.remote.UpdateResultInfo;
import com.hihonor.voiceengine.base.utils.LogUtil;

import java.util.Objects;

public class UpdateCallBackAdapter extends IUpdateCallBack.Stub {
    private static final String TAG = "EventListenerAdapter";
    private UpdateCallBack updateCallBack;

    public UpdateCallBackAdapter(UpdateCallBack updateCallBack) {
        // Objects.requireNonNull throws NullPointerException here, so a new adapter always starts
        // with a callback.
        this.updateCallBack = (UpdateCallBack) Objects.requireNonNull(updateCallBack);
    }

    @Override // com.hihonor.voiceengine.base.interfaces.IUpdateCallBack
    public void onUpdateProgress(int progress) throws RemoteException {
        LogUtil.info(TAG, "onUpdateProgress progress" + progress);
        UpdateCallBack callBack = this.updateCallBack;
        if (callBack != null) {
            callBack.onUpdateProgress(progress);
        }
    }

    /**
     * Clearing the reference stops forwarding and lets the callback be collected even while the
     * remote side still holds this binder.
     */
    public void release() {
        if (this.updateCallBack != null) {
            this.updateCallBack = null;
        }
    }

    @Override // com.hihonor.voiceengine.base.interfaces.IUpdateCallBack
    public void updateResult(UpdateResultInfo resultInfo) throws RemoteException {
        LogUtil.info(TAG, "updateResult " + resultInfo.getCapabilityStatus());
        UpdateCallBack callBack = this.updateCallBack;
        if (callBack != null) {
            callBack.updateResult(resultInfo);
        }
    }
}
