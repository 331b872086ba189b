/*
 * Declares the client contract for an agreement service. The client calls init with a context and
 * caller name, then reads or changes settings such as notification display and personalised game
 * recommendation, signs the UDID, registers listeners, or stops the service with a callback. Most
 * methods declare InitializeException; only init, isInitialized, isSupportAgree and
 * gotoGameServiceControl do not.
 */
package com.hihonor.gameassistant.sdk.api;

import android.content.Context;
import android.os.RemoteException;

import com.hihonor.gameassistant.agreement.aidl.IAgreeServiceListener;
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback;
import com.hihonor.gameassistant.sdk.InitializeException;

public interface IAgreeClientApi {
    void addAgreeServiceListener(IAgreeServiceListener iAgreeServiceListener) throws InitializeException;

    boolean getShowNotifications() throws InitializeException;

    int getSignUdidState() throws InitializeException;

    void gotoGameServiceControl(Context context);

    void init(Context context, String caller);

    boolean isGamePersonaliseRecommend() throws InitializeException;

    boolean isInitialized();

    boolean isSupportAgree(Context context);

    boolean isSupportStopServiceWithoutClearServerData() throws InitializeException;

    void removeAgreeServiceListener(IAgreeServiceListener iAgreeServiceListener) throws InitializeException;

    boolean setGamePersonaliseRecommend(boolean enable) throws InitializeException;

    boolean setShowNotifications(boolean show) throws InitializeException;

    boolean signUdid() throws InitializeException;

    /**
     * Returns nothing: the outcome reaches the caller through the callback. Like
     * stopServiceWithoutClearServerData, it can also throw RemoteException.
     */
    void stopService(final int type, IStopServiceCallback iStopServiceCallback) throws InitializeException, RemoteException;

    void stopServiceWithoutClearServerData(int type, final IStopServiceCallback callback) throws InitializeException, RemoteException;

}
