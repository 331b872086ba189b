/*
 * Defines a two-call Binder callback for reporting upload progress and completion, with a Stub
 * that receives calls and a Proxy that sends them. The Proxy writes the descriptor token and one
 * int per call, then transacts and waits. The receiving Stub's onTransact checks the token,
 * decodes the int and calls the implementation. Code 1 carries onUploadProgress and code 2 carries
 * onUploadFinished on both sides.
 */
package com.hihonor.lcagent.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUploadLogCallback extends IInterface {
    void onUploadProgress(int percent) throws RemoteException;

    void onUploadFinished(boolean success) throws RemoteException;

    abstract class Stub extends Binder implements IUploadLogCallback {
        public Stub() {
            attachInterface(this, "com.hihonor.lcagent.client.IUploadLogCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.hihonor.lcagent.client.IUploadLogCallback");
                    return true;
                }
                data.enforceInterface("com.hihonor.lcagent.client.IUploadLogCallback");
                // The boolean arrives as an int and any nonzero value means success, so the
                // Proxy's 1 decodes as true and its 0 as false.
                onUploadFinished(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.hihonor.lcagent.client.IUploadLogCallback");
            onUploadProgress(data.readInt());
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * This Proxy is package-visible because ILogCollect.Stub constructs it directly when a
         * startUpload caller passes a remote binder.
         */
        static class Proxy implements IUploadLogCallback {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onUploadProgress(int percent) throws RemoteException {
                // Both pooled Parcels are recycled in finally, even if transact or readException
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.lcagent.client.IUploadLogCallback");
                    data.writeInt(percent);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onUploadFinished(boolean success) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.lcagent.client.IUploadLogCallback");
                    data.writeInt(success ? 1 : 0);
                    // Flag 0 makes the call wait for the reply, which readException then checks
                    // for a remote exception.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it has no binder to pass across
     * processes.
     */
    class Default implements IUploadLogCallback {
        @Override
        public void onUploadProgress(int percent) {
        }

        @Override
        public void onUploadFinished(boolean success) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
