/*
 * Defines the Binder contract a client uses to reach a game server: registerClient hands over a
 * package name, an IGameClient binder for later callbacks and an API version, and execute sends a
 * package name with a string. Stub unpacks incoming transactions and calls the abstract methods,
 * while Proxy marshals calls into Parcels. registerClient blocks for a reply; execute is one-way
 * and returns without waiting for the server.
 */
package com.hihonor.gameengine.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGameServer extends IInterface {
    void execute(String clientPkg, String requestJson) throws RemoteException;
    void registerClient(String clientPkg, IGameClient client, int apiVersion) throws RemoteException;

    abstract class Stub extends Binder implements IGameServer {
        /**
         * Written as the token by Proxy and checked by enforceInterface in onTransact, so both
         * sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.hihonor.gameengine.sdk.aidl.IGameServer";
        /**
         * registerClient uses code 1 and execute code 2; a mismatch between processes sends calls
         * to the wrong branch.
         */
        static final int TRANSACTION_execute = 2;
        static final int TRANSACTION_registerClient = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGameServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the Stub itself for a binder in this process, otherwise a Proxy that parcels
            // every call.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IGameServer) {
                return (IGameServer)iInterface;
            }
            return new IGameServer.Stub.Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public static IGameServer getDefaultImpl() {
            return IGameServer.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The fallback can be set once: any later call throws, and null while unset returns false.
         */
        public static boolean setDefaultImpl(IGameServer defaultImpl) {
            if (IGameServer.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else  if (defaultImpl != null) {
                IGameServer.Stub.Proxy.sDefaultImpl = defaultImpl;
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
                case TRANSACTION_registerClient: {
                    data.enforceInterface(DESCRIPTOR);
                    String clientPkg = data.readString();
                    // The client's binder is wrapped with IGameClient.Stub.asInterface, giving a
                    // Proxy that calls back into the client's process, the client object itself
                    // when local, or null when no binder was sent.
                    IGameClient client = IGameClient.Stub.asInterface(data.readStrongBinder());
                    int apiVersion = data.readInt();
                    this.registerClient(clientPkg, client, apiVersion);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_execute: {
                    data.enforceInterface(DESCRIPTOR);
                    String clientPkg = data.readString();
                    String requestJson = data.readString();
                    // No reply is written because execute arrives one-way and the caller passes no
                    // reply Parcel.
                    this.execute(clientPkg, requestJson);
                    return true;
                }
            }
            return super.onTransact(transactionCode, data, reply, flags);
        }

        private static class Proxy implements IGameServer {
            private IBinder mRemote;
            /**
             * Shared by every Proxy instance and set only through Stub.setDefaultImpl.
             */
            public static IGameServer sDefaultImpl;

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
            public void execute(String clientPkg, String requestJson) throws RemoteException {
                // Only one Parcel is needed since the one-way call has no reply.
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientPkg);
                    data.writeString(requestJson);
                    // With FLAG_ONEWAY, transact returns once the data is sent, so the server's
                    // result and exceptions never reach this caller; a false return still diverts
                    // the call to the fallback when one is set.
                    if (!mRemote.transact(TRANSACTION_execute, data, null, IBinder.FLAG_ONEWAY) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().execute(clientPkg, requestJson);
                        return;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void registerClient(String clientPkg, IGameClient client, int apiVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientPkg);
                    // The binder sits between the package name and the version, matching the read
                    // order in onTransact.
                    data.writeStrongBinder(client != null ? client.asBinder() : null);
                    data.writeInt(apiVersion);

                    if (!mRemote.transact(TRANSACTION_registerClient, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerClient(clientPkg, client, apiVersion);
                        return;
                    }
                    // Rethrows here an exception the server recorded in the reply header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Both methods ignore their arguments and asBinder returns null, so this object cannot be sent
     * to another process.
     */
    class Default implements IGameServer {

        @Override
        public void execute(String clientPkg, String requestJson) throws RemoteException {

        }

        @Override
        public void registerClient(String clientPkg, IGameClient client, int apiVersion) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
