/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.framework.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The payment service's request interface (a binder interface written out by hand). */
public interface IapInvoke extends IInterface {
    String DESCRIPTOR = "com.hihonor.iap.framework.aidl.IapInvoke";

    void invoke(IapMessage message, IapCallback callback) throws RemoteException;

    abstract class Stub {
        static final int TRANSACTION_INVOKE = IBinder.FIRST_CALL_TRANSACTION;

        public static IapInvoke asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IapInvoke) {
                return (IapInvoke) local;
            }
            return new Proxy(binder);
        }
    }

    final class Proxy implements IapInvoke {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void invoke(IapMessage message, IapCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                if (message != null) {
                    data.writeInt(1);
                    message.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                remote.transact(Stub.TRANSACTION_INVOKE, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
