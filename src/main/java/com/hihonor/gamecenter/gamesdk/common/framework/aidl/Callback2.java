/*
 * Defines the one-method binder callback that delivers a result pair of ApiException and Bundle,
 * with Base as the receiving side and Proxy as the sending side. asInterface returns the object
 * itself when the binder lives in this process and wraps it in a Proxy otherwise, so both paths
 * end in onResult. Proxy writes the exception and then the bundle, and Base.onTransact reads them
 * in that same order.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException;

/**
 * ipc回调：服务端经由它把一次调用的结果（错误码和数据）交回调用方
 */
public interface Callback2 extends IInterface {
    String DESCRIPTOR = "com.hihonor.gamecenter.gamesdk.common.framework.aidl.Callback2";

    /**
     * This is the only code this callback handles; Base passes any other code to Binder.
     */
    int TRANSACTION_ON_RESULT = IBinder.FIRST_CALL_TRANSACTION;

    void onResult(ApiException apiException, Bundle bundle) throws RemoteException;

    /**
     * 本进程内的回调实现，跨进程时由Proxy转发到这里
     */
    abstract class Base extends Binder implements Callback2 {
        public Base() {
            attachInterface(this, DESCRIPTOR);
        }

        public static Callback2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A same-process binder returns the Base instance itself, so onResult runs directly
            // without parceling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof Callback2) {
                return (Callback2) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_ON_RESULT) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The exception and the bundle must be read in the order Proxy wrote them, and each is
            // read with a class loader so its contents can be unparceled.
            ApiException apiException = data.readParcelable(ApiException.class.getClassLoader());
            Bundle bundle = data.readBundle(getClass().getClassLoader());
            onResult(apiException, bundle);
            reply.writeNoException();
            return true;
        }
    }

    class Proxy implements Callback2 {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onResult(ApiException apiException, Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeParcelable(apiException, 0);
                data.writeBundle(bundle);
                // Flags 0 makes this a blocking call. readException rethrows on this side any
                // exception the receiver reported, and the finally block recycles both parcels
                // even then.
                remote.transact(TRANSACTION_ON_RESULT, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
