/*
 * Declares the callback binder that carries a CloudGameResultBean, with a receiving Stub and a
 * sending Proxy private to Stub. The Proxy writes the bean as a parcelable after the interface
 * token and blocks on transact. Stub.onTransact checks the token, reads the bean with its class
 * loader and calls onCloudGameData.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 云游戏服务的应答（aidl）：服务端经由它把试玩鉴权结果交回调用方
 */
public interface Response extends IInterface {
    String DESCRIPTOR = "com.hihonor.gamecenter.gamesdk.sdk.proxy.data.Response";

    void onCloudGameData(CloudGameResultBean data) throws RemoteException;

    abstract class Stub extends Binder implements Response {
        static final int TRANSACTION_onCloudGameData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static Response asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A same-process binder returns the Stub itself, so onCloudGameData is called directly
            // with the caller's own bean object.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof Response) {
                return (Response) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_onCloudGameData) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // readParcelable gives null when the sender wrote a null bean, and implementations
            // then receive null.
            onCloudGameData(data.readParcelable(CloudGameResultBean.class.getClassLoader()));
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements Response {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onCloudGameData(CloudGameResultBean bean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeParcelable(bean, 0);
                    // Flags 0 waits for the receiver. readException rethrows the exception it
                    // reported, and both parcels are recycled in finally.
                    remote.transact(TRANSACTION_onCloudGameData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
