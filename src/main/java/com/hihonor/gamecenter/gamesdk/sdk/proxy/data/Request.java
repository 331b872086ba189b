/*
 * Declares the cloud game request binder, with a receiving Stub and a sending Proxy that is
 * private inside Stub and reached through asInterface. Each Proxy method gets a parcel from
 * obtain(), which already carries the interface token, and writes its arguments into it. It then
 * hands the parcel to call(), which performs a blocking transact and recycles both parcels.
 * Stub.onTransact checks the token in each case and reads the arguments back in the same order.
 * requestCloudGame also carries a Response binder, and the answer comes back over that binder,
 * separate from this transaction's reply.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 云游戏服务的请求接口（aidl）：试玩鉴权、试玩结果及云游戏页面的创建/销毁通知
 */
public interface Request extends IInterface {
    String DESCRIPTOR = "com.hihonor.gamecenter.gamesdk.sdk.proxy.data.Request";

    void onCloudGameResult(String gamePackageName, int cloudGameResult, String gameToken, String gameTraceId,
                           String trackingParameter, String extraTrackingParameter) throws RemoteException;

    void onDestroyActivity(String destroyActivityClass) throws RemoteException;

    void onCreateActivity(String createActivityClass) throws RemoteException;

    void requestCloudGame(String gamePackageName, String gameToken, String gameTraceId, Response response)
        throws RemoteException;

    abstract class Stub extends Binder implements Request {
        /**
         * Codes run 1 to 4, since FIRST_CALL_TRANSACTION is 1. Both sides use these constants, so
         * a changed value would no longer match the code a peer process sends.
         */
        static final int TRANSACTION_onCloudGameResult = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onDestroyActivity = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onCreateActivity = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_requestCloudGame = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static Request asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the Stub directly in the same process; otherwise it wraps the binder in a
            // Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof Request) {
                return (Request) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Unknown codes, including the interface-descriptor query, fall to Binder's default
            // handling, which answers that query itself.
            switch (code) {
                case TRANSACTION_onCloudGameResult:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read left to right in the order Proxy.onCloudGameResult writes
                    // them: package name, result int, token, trace id, then the two tracking
                    // strings.
                    onCloudGameResult(data.readString(), data.readInt(), data.readString(), data.readString(),
                        data.readString(), data.readString());
                    break;
                case TRANSACTION_onDestroyActivity:
                    data.enforceInterface(DESCRIPTOR);
                    onDestroyActivity(data.readString());
                    break;
                case TRANSACTION_onCreateActivity:
                    data.enforceInterface(DESCRIPTOR);
                    onCreateActivity(data.readString());
                    break;
                case TRANSACTION_requestCloudGame:
                    data.enforceInterface(DESCRIPTOR);
                    // A null Response binder yields a null response, because asInterface returns
                    // null for null.
                    requestCloudGame(data.readString(), data.readString(), data.readString(),
                        Response.Stub.asInterface(data.readStrongBinder()));
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements Request {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Takes ownership of data and recycles it here after the transact, so callers must not
             * touch that parcel afterwards. The transact blocks, and readException rethrows any
             * exception the receiver reported.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every outgoing parcel starts with DESCRIPTOR so that the receiver's enforceInterface
             * accepts it.
             */
            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void onCloudGameResult(String gamePackageName, int cloudGameResult, String gameToken,
                                          String gameTraceId, String trackingParameter,
                                          String extraTrackingParameter) throws RemoteException {
                Parcel data = obtain();
                data.writeString(gamePackageName);
                data.writeInt(cloudGameResult);
                data.writeString(gameToken);
                data.writeString(gameTraceId);
                data.writeString(trackingParameter);
                data.writeString(extraTrackingParameter);
                call(TRANSACTION_onCloudGameResult, data);
            }

            @Override
            public void onDestroyActivity(String destroyActivityClass) throws RemoteException {
                Parcel data = obtain();
                data.writeString(destroyActivityClass);
                call(TRANSACTION_onDestroyActivity, data);
            }

            @Override
            public void onCreateActivity(String createActivityClass) throws RemoteException {
                Parcel data = obtain();
                data.writeString(createActivityClass);
                call(TRANSACTION_onCreateActivity, data);
            }

            @Override
            public void requestCloudGame(String gamePackageName, String gameToken, String gameTraceId,
                                         Response response) throws RemoteException {
                Parcel data = obtain();
                data.writeString(gamePackageName);
                data.writeString(gameToken);
                data.writeString(gameTraceId);
                // Sends a null binder when no response is given, and the receiver then calls
                // requestCloudGame with a null Response.
                data.writeStrongBinder(response != null ? response.asBinder() : null);
                call(TRANSACTION_requestCloudGame, data);
            }
        }
    }
}
