package com.hihonor.gamecenter.gcjointoperationsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the game joint-operation SDK's callback interface (an AIDL interface the game's
 * SDK implements). Only the calls the game center makes are declared; in-process binders are
 * handed back by asInterface, there is no remote proxy.
 */
public interface IOnGCListener extends IInterface {

    void onShowPermissionTipDialog() throws RemoteException;

    void onUuidResult(String uuid) throws RemoteException;

    abstract class Stub extends Binder implements IOnGCListener {
        private static final String DESCRIPTOR = "com.hihonor.gamecenter.gcjointoperationsdk.IOnGCListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOnGCListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOnGCListener ? (IOnGCListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
