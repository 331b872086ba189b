/*
 * Binder interface with one call that takes an engine name string and returns an IBinder. Stub is
 * the service side: onTransact reads the name, calls the implementation and writes the binder
 * back. Proxy is the client side and writes the same parcel layout. asInterface returns the local
 * object when the binder lives in the same process and otherwise wraps it in a Proxy. A
 * process-wide default implementation can be set once, and Proxy falls back to it when transact
 * returns false.
 */
package com.hihonor.voicekit;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPluginService extends IInterface {
    IBinder getSplitBinderByEngineName(String engineName) throws RemoteException;

    public static class Default implements IPluginService {
        @Override // com.hihonor.voicekit.IPluginService
        public IBinder getSplitBinderByEngineName(String engineName) throws RemoteException {
            return null;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IPluginService {
        private static final String DESCRIPTOR = "com.hihonor.voicekit.IPluginService";
        /**
         * Transaction code that Proxy sends and onTransact matches; both sides have to use the
         * same number.
         */
        static final int TRANSACTION_getSplitBinderByEngineName = 1;

        public Stub() {
            // Registering under DESCRIPTOR is what lets asInterface's queryLocalInterface return
            // this object in-process instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPluginService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IPluginService)) {
                return (IPluginService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static IPluginService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Once a default is set, any further call throws, even one passing null. Passing null
         * while no default is set just returns false.
         */
        public static boolean setDefaultImpl(IPluginService iPluginService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iPluginService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iPluginService;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Request layout is the interface token followed by the name string. Reply layout is
            // the no-exception header followed by the binder. INTERFACE_TRANSACTION is answered
            // with the descriptor, and other codes go to Binder.
            if (code == TRANSACTION_getSplitBinderByEngineName) {
                data.enforceInterface(DESCRIPTOR);
                IBinder splitBinderByEngineName = getSplitBinderByEngineName(data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(splitBinderByEngineName);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements IPluginService {
            public static IPluginService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // com.hihonor.voicekit.IPluginService
            public IBinder getSplitBinderByEngineName(String engineName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(engineName);
                    // The default implementation is used only when transact returns false and a
                    // default is set. Otherwise readException throws any exception recorded in the
                    // reply before the binder is read.
                    if (!this.mRemote.transact(Stub.TRANSACTION_getSplitBinderByEngineName, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSplitBinderByEngineName(engineName);
                    }
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // The finally block recycles both parcels on every path, including the early
                    // return through the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }
    }
}
