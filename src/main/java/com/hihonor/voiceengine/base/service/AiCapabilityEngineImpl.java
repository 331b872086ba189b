/*
 * Acts as the client of a bound remote capability service. Each public call stores its request,
 * extras and callback in fields, raises a pending flag and asks ServiceConnector to bind; the real
 * remote call is made later, in onServiceConnected. That callback turns the binder into an
 * ICapabilityEngine, clears the flags, and sends every pending request with its listener wrapped
 * in a Binder adapter. Connection loss and bind errors go through onErrorSafely, which reaches
 * only the listener given to checkCapabilityStatus. Because each kind of request waits in single
 * fields, a second call of the same kind before connection replaces the first.
 */
package com.hihonor.voiceengine.base.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.hihonor.aipluginengine.pdk.utils.tools.GsonUtils;
import com.hihonor.voiceengine.base.interfaces.AiCapabilityEngine;
import com.hihonor.voiceengine.base.interfaces.BaseEventListener;
import com.hihonor.voiceengine.base.interfaces.ICapabilityEngine;
import com.hihonor.voiceengine.base.interfaces.UpdateCallBack;
import com.hihonor.voiceengine.base.request.CheckCapabilityStatusRequest;
import com.hihonor.voiceengine.base.request.UpdateCapabilityResRequest;
import com.hihonor.voiceengine.base.utils.LogUtil;

import java.util.Map;

/**
 * AiCapabilityEngine implementation
 *
 */
public class AiCapabilityEngineImpl implements AiCapabilityEngine {
    private static final String TAG = "AiCapabilityEngineImpl";
    private static final String EMPTY = "";

    private BaseEventListener mAppListener;
    /**
     * Chooses which remote call onServiceConnected makes once binding finishes. Calls made before
     * the connection arrives are also tracked by the pending flags below.
     */
    private String interfaceName = EMPTY;

    /**
     * Set by checkCapabilityStatus and cleared in onServiceConnected once read.
     */
    private boolean checkPending;

    private boolean updatePending;

    private final ServiceConnector serviceConnector;
    private final ServiceConnector.ServiceCallback serviceCallback;
    private BaseEventListenerAdapter aidlVoiceEngineListenerAdapter;

    private UpdateCallBackAdapter updateCallBackAdapter;

    /**
     * Extras for the status check request.
     */
    private Bundle initParams2;

    private Bundle updateInitParams2;

    private Map<String, String> initParams;

    private ICapabilityEngine voiceEngineService;

    private BaseEventListener voiceEngineListener;

    private CheckCapabilityStatusRequest request;

    private UpdateCapabilityResRequest updateRequest;

    private UpdateCallBack callbackInterface;

    /**
     * constructor
     *
     * @param context context
     */
    public AiCapabilityEngineImpl(Context context) {
        serviceConnector = new ServiceConnector(context);
        LogUtil.info(TAG, "create AiCapabilityEngineImpl interfaceName:" + interfaceName);
        serviceCallback = new ServiceConnector.ServiceCallback() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtil.info(TAG, "voiceengine service connected name:" +
                    GsonUtils.parseObjectToStr(name).orElse(EMPTY));
                if (isDisconnected()) {
                    LogUtil.error(TAG, "onServiceConnected isDisconnected ");
                    return;
                }
                try {
                    // Converts the raw binder into the remote interface proxy that both requests
                    // below go through.
                    voiceEngineService = ICapabilityEngine.Stub.asInterface(service);
                    LogUtil.info(TAG, "voiceEngineService init AiCapabilityEngineImpl ");
                    // Dispatches every request stored before the connection; request fields were
                    // stored before bindService, so they are ready here.
                    boolean sendCheck = checkPending || "checkCapabilityStatus".equals(interfaceName);
                    boolean sendUpdate = updatePending || "updateCapabilityRes".equals(interfaceName);
                    // Both flags are cleared before either remote call runs, so an exception from
                    // one of those calls does not leave its flag set.
                    checkPending = false;
                    updatePending = false;
                    if (sendCheck) {
                        // A null voiceEngineListener makes this constructor throw
                        // NullPointerException, which the catch below only logs; the update
                        // request is then not sent either.
                        aidlVoiceEngineListenerAdapter = new BaseEventListenerAdapter(voiceEngineListener);
                        LogUtil.info(TAG, "send checkCapabilityStatus ");
                        if (voiceEngineService != null) {
                            // Uses the request and extras stored by the latest
                            // checkCapabilityStatus call.
                            voiceEngineService
                                .checkCapabilityStatus(request, initParams2, aidlVoiceEngineListenerAdapter);
                        } else {
                            LogUtil.info(TAG, "voiceEngineService is null ");
                        }
                    }
                    if (sendUpdate) {
                        updateCallBackAdapter = new UpdateCallBackAdapter(callbackInterface);
                        if (voiceEngineService != null) {
                            LogUtil.info(TAG, "send updateCapabilityRes ");
                            voiceEngineService
                                .updateCapabilityRes(updateRequest, updateInitParams2,
                                    updateCallBackAdapter);
                        } else {
                            LogUtil.info(TAG, "voiceEngineService is null ");
                        }
                    }
                    // Reported as code 1007 through the status listener when neither flag nor
                    // interfaceName names a known call.
                    if (!sendCheck && !sendUpdate) {
                        LogUtil.error(TAG, "no method ");
                        onErrorSafely(1007,
                            "service method no exist");
                    }
                } catch (IllegalStateException | NullPointerException checkException) {
                    // Failures here are only logged; no listener is notified.
                    LogUtil.error(TAG, "voiceengine service init error" + checkException.getMessage());
                } catch (RemoteException remoteException) {
                    LogUtil.error(TAG, "voiceengine service init RemoteException" + remoteException.getMessage());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtil.info(TAG, "voice service disconnected");
                // Drops the proxy and adapter so no further remote call uses the dead binder;
                // ServiceConnector has already unbound before this runs.
                aidlVoiceEngineListenerAdapter = null;
                voiceEngineService = null;
                onErrorSafely(1006,
                    "service disconnected");
            }

            @Override
            public void onServiceError(int errorCode, String errorMsg) {
                onErrorSafely(errorCode, errorMsg);
            }
        };
    }

    private boolean isDisconnected() {
        return serviceConnector == null;
    }

    /**
     * Forwards only to the listener given to checkCapabilityStatus, if one was stored. Errors are
     * dropped when only updateCapabilityRes was used, because its callback is kept in a different
     * field.
     */
    private void onErrorSafely(int errorCode, String reason) {
        if (voiceEngineListener != null) {
            voiceEngineListener.onError(errorCode, reason);
        }
    }

    @Override
    public void checkCapabilityStatus(CheckCapabilityStatusRequest request,
        Bundle initParams2, BaseEventListener listener) {
        LogUtil.info(TAG, "checkCapabilityStatus");
        // A null listener is rejected before any state changes, so this failed call leaves earlier
        // stored requests intact.
        if (listener == null) {
            LogUtil.error(TAG, "listener null");
            throw new NullPointerException("VoiceEngineListener shall not be null");
        }
        interfaceName = "checkCapabilityStatus";
        if (isDisconnected()) {
            LogUtil.error(TAG, "isDisconnected or voiceEngineService is null");
            listener.onError(1007,
                "checkCapabilityStatus call dead voiceengine");
            return;
        }
        this.request = request;
        this.initParams2 = initParams2;
        this.voiceEngineListener = listener;
        checkPending = true;
        // Returns at once; the remote call happens later in onServiceConnected, and bind failures
        // arrive through onServiceError.
        serviceConnector.bindService(serviceCallback);
    }

    @Override
    public void updateCapabilityRes(UpdateCapabilityResRequest request,
        Bundle initParams2, UpdateCallBack listener) {
        // Overwrites interfaceName, but if a status check is also pending, both are still sent
        // because each has its own flag.
        interfaceName = "updateCapabilityRes";
        this.updateRequest = request;
        this.updateInitParams2 = initParams2;
        this.callbackInterface = listener;
        updatePending = true;
        serviceConnector.bindService(serviceCallback);
    }
}
