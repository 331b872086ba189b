/*
 * Defines a Binder callback with two calls, log-captured and capture-progress, plus the code that
 * carries them between processes. A holder of an IBinder goes through Stub.asInterface, which
 * returns the local object when it lives in this process and a Proxy otherwise. The Proxy packs
 * arguments into a Parcel and transacts, and the receiving Stub's onTransact unpacks them in the
 * same order and calls the implementation. Both sides must agree on the descriptor string and on
 * codes 1 and 2.
 */
package com.hihonor.lcagent.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICaptureLogCallback extends IInterface {
    void onLogCaptured(String tag, String path, int status) throws RemoteException;

    void onCaptureProgress(int progress) throws RemoteException;

    abstract class Stub extends Binder implements ICaptureLogCallback {
        public Stub() {
            attachInterface(this, "com.hihonor.lcagent.client.ICaptureLogCallback");
        }

        /**
         * Returns null for a null binder. If the object was attached in this process, it returns
         * that object directly and no parceling happens. Otherwise it returns a Proxy that sends
         * every call across Binder.
         */
        public static ICaptureLogCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.hihonor.lcagent.client.ICaptureLogCallback");
            if (localInterface != null && localInterface instanceof ICaptureLogCallback) {
                return (ICaptureLogCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 maps to onCaptureProgress and code 2 to onLogCaptured, matching the codes the
            // Proxy sends. The descriptor query returns the descriptor string, and any other code
            // is left to Binder.onTransact.
            if (code != 1) {
                if (code != 2) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.hihonor.lcagent.client.ICaptureLogCallback");
                    return true;
                }
                data.enforceInterface("com.hihonor.lcagent.client.ICaptureLogCallback");
                // Arguments are read in the order the Proxy wrote them: tag, path, then status.
                // Java evaluates call arguments left to right, so reordering either side would
                // misread every field.
                onLogCaptured(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.hihonor.lcagent.client.ICaptureLogCallback");
            onCaptureProgress(data.readInt());
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICaptureLogCallback {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onLogCaptured(String tag, String path, int status) throws RemoteException {
                // Both Parcels come from a pool and are recycled in finally, even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.lcagent.client.ICaptureLogCallback");
                    data.writeString(tag);
                    data.writeString(path);
                    data.writeInt(status);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCaptureProgress(int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.lcagent.client.ICaptureLogCallback");
                    data.writeInt(progress);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it has no binder to send across
     * processes.
     */
    class Default implements ICaptureLogCallback {
        @Override
        public void onLogCaptured(String tag, String path, int status) {
        }

        @Override
        public void onCaptureProgress(int progress) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
