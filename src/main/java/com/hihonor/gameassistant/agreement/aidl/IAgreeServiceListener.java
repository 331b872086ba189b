/*
 * Defines a one-way Binder callback interface with two events: a sign event with no arguments and
 * a stop event carrying an int error code. Stub is the receiving side; it reads incoming
 * transactions by code and calls the matching abstract method. Proxy is the sending side; it
 * writes the interface token and arguments into a Parcel and transacts on a remote IBinder.
 * asInterface chooses between the two. Proxy falls back to a process-wide default implementation,
 * which can be set only once, when a transaction is not delivered.
 */
package com.hihonor.gameassistant.agreement.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAgreeServiceListener extends IInterface {

    void onSignUdid() throws RemoteException;

    void onStopService(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements IAgreeServiceListener {
        private static final String DESCRIPTOR = "com.hihonor.gameassistant.agreement.aidl.IAgreeServiceListener";
        public static final int TRANSACTION_onSignUdid = 1;
        public static final int TRANSACTION_onStopService = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local Stub itself when the binder lives in this process and was attached
         * under the same descriptor, so calls skip parceling. Otherwise the binder is wrapped in a
         * Proxy, and a null binder yields null.
         */
        public static IAgreeServiceListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (iInterface == null || !(iInterface instanceof IAgreeServiceListener))
                    ? new Proxy(binder) : (IAgreeServiceListener) iInterface;
        }

        public static IAgreeServiceListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once per process. A second call throws even when passed
         * null, and a null argument on the first call is ignored and returns false.
         */
        public static boolean setDefaultImpl(IAgreeServiceListener iAgreeServiceListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iAgreeServiceListener != null) {
                Proxy.sDefaultImpl = iAgreeServiceListener;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 and 2 check the interface token before reading arguments.
            // INTERFACE_TRANSACTION answers with the descriptor, and any other code falls through
            // to Binder's default handling. Neither event writes a reply, because Proxy sends both
            // one-way.
            if (code != TRANSACTION_onSignUdid) {
                if (code != TRANSACTION_onStopService) {
                    if (code == IBinder.INTERFACE_TRANSACTION) {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    } else {
                        return super.onTransact(code, data, reply, flags);
                    }
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    onStopService(data.readInt());
                    return true;
                }
            } else {
                data.enforceInterface(DESCRIPTOR);
                onSignUdid();
                return true;
            }
        }

        public static class Proxy implements IAgreeServiceListener {
            public static IAgreeServiceListener sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onSignUdid() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // With FLAG_ONEWAY, transact returns without waiting and no reply Parcel is
                    // used. The event goes to the default implementation only when transact
                    // reports false and a default exists.
                    if (this.remote.transact(TRANSACTION_onSignUdid, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onSignUdid();
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onStopService(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    if (this.remote.transact(TRANSACTION_onStopService, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onStopService(errorCode);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
