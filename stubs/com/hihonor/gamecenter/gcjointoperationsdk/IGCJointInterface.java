package com.hihonor.gamecenter.gcjointoperationsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the game joint-operation SDK's service interface (an AIDL interface the game
 * center implements and hands to games through GCJointProvider). Only the calls the provider
 * implements are declared; in-process binders are handed back by asInterface, there is no remote
 * proxy.
 */
public interface IGCJointInterface extends IInterface {

    String getGcJointSP(String encryptPkgName, String key) throws RemoteException;

    void putGcJointSP(String encryptPkgName, String key, String value) throws RemoteException;

    String isAllowJointObjectShow(String type) throws RemoteException;

    void syncActivityDialogState(String isShowing) throws RemoteException;

    void syncGameLifecycle(String type) throws RemoteException;

    void requestUuid(String encryptPkgName, IOnGCListener listener) throws RemoteException;

    void callFloatingLayer(IOnGCListener listener, String json) throws RemoteException;

    void onClickFloatingWindow(IOnGCListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IGCJointInterface {
        private static final String DESCRIPTOR = "com.hihonor.gamecenter.gcjointoperationsdk.IGCJointInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGCJointInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGCJointInterface ? (IGCJointInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
