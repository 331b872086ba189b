/*
 * Defines the Binder contract through which results for a request key are delivered to a game
 * client, either as a code plus a message string or as a code plus an optional Bundle. Stub is the
 * receiving side: it unpacks incoming Parcels and calls the abstract callback methods. Proxy is
 * the sending side: it writes the same fields in the same order and makes a blocking transact
 * call. Stub.asInterface chooses between a local object and a Proxy, and Default is a no-op
 * implementation.
 */
package com.hihonor.gameengine.sdk.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGameClient extends IInterface {
    void callback(String requestKey, int code, String message) throws RemoteException;
    void callbacks(String requestKey, int code, Bundle callbackData) throws RemoteException;
    abstract class Stub extends Binder implements IGameClient {
        /**
         * Proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both processes must use the same descriptor.
         */
        private static final String DESCRIPTOR = "com.hihonor.gameengine.sdk.aidl.IGameClient";
        /**
         * These codes name the method on the wire; both sides must agree on them or calls reach
         * the wrong branch.
         */
        static final int TRANSACTION_callback = 1;
        static final int TRANSACTION_callbacks = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can
            // return it directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGameClient asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder owned by this process yields the Stub itself, so calls skip parceling;
            // otherwise a Proxy is built to marshal calls across processes.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IGameClient) {
                return (IGameClient)iInterface;
            }
            return new IGameClient.Stub.Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public static IGameClient getDefaultImpl() {
            return IGameClient.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The fallback is process-wide and set once: any call after it is set throws, and passing
         * null while unset returns false without change.
         */
        public static boolean setDefaultImpl(IGameClient defaultImpl) {
            if (IGameClient.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else  if (defaultImpl != null) {
                IGameClient.Stub.Proxy.sDefaultImpl = defaultImpl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int transactionCode, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (transactionCode) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callback: {
                    // Rejects parcels whose token is not DESCRIPTOR; the reads below must follow
                    // Proxy.callback's write order of string, int, string.
                    data.enforceInterface(DESCRIPTOR);
                    String requestKey = data.readString();
                    int code = data.readInt();
                    String message = data.readString();
                    this.callback(requestKey, code, message);
                    // Writes the success header that Proxy's readException expects before it
                    // returns.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_callbacks: {
                    data.enforceInterface(DESCRIPTOR);
                    String requestKey = data.readString();
                    int code = data.readInt();
                    Bundle callbackData;
                    // A leading int tells whether a Bundle follows: nonzero means one was written,
                    // zero means the caller passed null, so null survives the trip.
                    if (0 != data.readInt()) {
                        callbackData = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        callbackData = null;
                    }
                    this.callbacks(requestKey, code, callbackData);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here go to Binder; when the remote side returns false, Proxy falls
            // back to the default implementation.
            return super.onTransact(transactionCode, data, reply, flags);
        }

        private static class Proxy implements IGameClient {
            private IBinder mRemote;
            /**
             * Shared by every Proxy instance and set only through Stub.setDefaultImpl.
             */
            public static IGameClient sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callback(String requestKey, int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(requestKey);
                    data.writeInt(code);
                    data.writeString(message);
                    // Flags 0 make transact block until the remote replies. A false result means
                    // the code was not handled; if a fallback is installed the call is replayed on
                    // it locally instead of reading the reply.
                    if (!mRemote.transact(TRANSACTION_callback, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().callback(requestKey, code, message);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both Parcels come from a pool and go back in finally, also when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void callbacks(String requestKey, int code, Bundle callbackData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(requestKey);
                    data.writeInt(code);
                    // Mirrors the flag read in onTransact: 1 followed by the Bundle's contents, or
                    // 0 alone for null.
                    if (callbackData != null) {
                        data.writeInt(1);
                        callbackData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!mRemote.transact(TRANSACTION_callbacks, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().callbacks(requestKey, code, callbackData);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Both callbacks ignore their arguments and asBinder returns null, so this object has no
     * Binder to pass to another process.
     */
    class Default implements IGameClient {

        @Override
        public void callback(String requestKey, int code, String message) throws RemoteException {

        }

        @Override
        public void callbacks(String requestKey, int code, Bundle callbackData) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
