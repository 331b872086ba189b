/*
 * Declares the binder that sends a Message together with a Callback2 for its result, with Stub
 * receiving and Proxy sending. The sender writes the message parcelable and then the callback's
 * binder. The receiver rebuilds the callback through Callback2.Base.asInterface, so the result
 * travels back over that second binder rather than in this transaction's reply.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * ipc通道：一端把Message连同结果回调发给另一端
 */
public interface IMessageService extends IInterface {
    String DESCRIPTOR = "com.hihonor.gamecenter.gamesdk.common.framework.aidl.IMessageService";

    int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;

    void send(Message message, Callback2 callBack) throws RemoteException;

    abstract class Stub extends Binder implements IMessageService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMessageService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the local Stub when the binder is in this process; otherwise it returns a
            // Proxy that parcels each send.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMessageService) {
                return (IMessageService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_SEND) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Message message = data.readParcelable(Message.class.getClassLoader());
            // A null binder from the sender becomes a null callback, because asInterface returns
            // null for null.
            send(message, Callback2.Base.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }
    }

    class Proxy implements IMessageService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void send(Message message, Callback2 callBack) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeParcelable(message, 0);
                // Writes a null binder when no callback is given, and the receiving side then gets
                // a null Callback2.
                data.writeStrongBinder(callBack == null ? null : callBack.asBinder());
                // Blocks until the receiver's send returns; readException rethrows any exception
                // it reported.
                remote.transact(TRANSACTION_SEND, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
