/*
 * Declares a one-way Binder callback that reports a single boolean result, using the same Stub and
 * Proxy pairing as the listener interface. Proxy encodes the flag into a Parcel and sends it under
 * code 1, and Stub decodes it and calls onResult. A default implementation, which can be set once,
 * receives the call when the remote transaction is not delivered.
 */
package com.hihonor.gameassistant.agreement.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL of callback when stopping service.
 */
public interface IStopServiceCallback extends IInterface {

    void onResult(boolean success) throws RemoteException;

    abstract class Stub extends Binder implements IStopServiceCallback {
        private static final String DESCRIPTOR = "com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback";
        public static final int TRANSACTION_onResult = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IStopServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (iInterface == null || !(iInterface instanceof IStopServiceCallback))
                    ? new Stub.Proxy(binder) : (IStopServiceCallback) iInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is TRANSACTION_onResult. INTERFACE_TRANSACTION returns the descriptor, and
            // other codes go to Binder.
            if (code != 1) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Booleans cross the Binder as an int, and any nonzero value reads as true, matching
            // the 1 or 0 that Proxy writes.
            boolean success = data.readInt() != 0;
            onResult(success);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IStopServiceCallback {
            public static IStopServiceCallback sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(boolean success) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(success ? 1 : 0);
                    // The result is sent one-way with no reply Parcel, so the caller does not
                    // block on the receiver. The Parcel is recycled in finally whether or not the
                    // transaction or the fallback throws.
                    if (this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY)
                            || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onResult(success);
                } finally {
                    data.recycle();
                }
            }
        }

        public static IStopServiceCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Only one default is allowed per process. A second call throws regardless of its
         * argument, and null on the first call returns false without setting anything.
         */
        public static boolean setDefaultImpl(IStopServiceCallback iStopServiceCallback) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iStopServiceCallback != null) {
                Stub.Proxy.sDefaultImpl = iStopServiceCallback;
                return true;
            } else {
                return false;
            }
        }
    }
}
