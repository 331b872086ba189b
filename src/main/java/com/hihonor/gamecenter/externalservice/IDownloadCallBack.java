/*
 * A Binder interface in the AIDL shape. The side that reports holds a Proxy for the caller's
 * callback, and each call writes its arguments into a Parcel and transacts it. In the callback
 * owner's process, Stub.onTransact reads them back in the same order and runs that owner's
 * implementation. The interface token, the transaction codes and the argument order form the
 * contract both sides share, so they must change together.
 */
package com.hihonor.gamecenter.externalservice;

import com.hihonor.gamecenter.externalservice.downloader.SimpleDownloadInfo;

/**
 * 外部下载回调接口定义: the caller's callback that the download service reports to
 * (connected, progress and state, failure).
 */
public interface IDownloadCallBack extends android.os.IInterface {
    /**
     * Each Proxy call writes this as the interface token, and enforceInterface checks it before a
     * call runs. INTERFACE_TRANSACTION also answers with it.
     */
    java.lang.String DESCRIPTOR = "com.hihonor.gamecenter.externalservice.IDownloadCallBack";

    void onConnSuccess(int pid) throws android.os.RemoteException;

    void onPublish(SimpleDownloadInfo info) throws android.os.RemoteException;

    void onFail(java.lang.String pkgName, int errorCode) throws android.os.RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDownloadCallBack {
        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position. Proxy and onTransact
         * must use the same numbers.
         */
        static final int TRANSACTION_onConnSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPublish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDownloadCallBack interface, generating a proxy if needed.
         */
        public static IDownloadCallBack asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the Stub's own process the local object comes back, and calls skip parceling.
            // Otherwise a Proxy wraps the remote binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDownloadCallBack) {
                return (IDownloadCallBack) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onConnSuccess:
                    // Throws SecurityException when the incoming token is not DESCRIPTOR, so the
                    // method never runs for a mismatched caller.
                    data.enforceInterface(DESCRIPTOR);
                    onConnSuccess(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPublish:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int tells whether an object follows, and 0 means null, as
                    // Proxy.onPublish writes it.
                    onPublish(data.readInt() != 0 ? SimpleDownloadInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFail:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the order Proxy.onFail wrote: package name, then error code.
                    onFail(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    // Other codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadCallBack {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onConnSuccess(int pid) throws android.os.RemoteException {
                // Parcels come from a shared pool and go back to it in finally, even when transact
                // throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pid);
                    // Flag 0 makes the call blocking: it returns only after the callback has run
                    // in the other process.
                    mRemote.transact(TRANSACTION_onConnSuccess, data, reply, 0);
                    // Rethrows here any exception the other side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPublish(SimpleDownloadInfo info) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the marker that onTransact reads before SimpleDownloadInfo's own
                    // fields: 1 for an object, 0 for null.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onPublish, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFail(java.lang.String pkgName, int errorCode) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The string goes before the int because onTransact reads them in that order.
                    data.writeString(pkgName);
                    data.writeInt(errorCode);
                    mRemote.transact(TRANSACTION_onFail, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
