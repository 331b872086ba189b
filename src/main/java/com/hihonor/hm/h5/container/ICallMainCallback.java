/*
 * Defines a Binder callback interface whose Stub accepts three transaction codes. Codes 1 and 2
 * each read one string and reply with no exception. Code 3 reads two strings and replies with an
 * empty string list. INTERFACE_TRANSACTION returns the descriptor, and any other code goes to
 * Binder's default handling.
 */
package com.hihonor.hm.h5.container;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public interface ICallMainCallback extends IInterface {
    
    public abstract static class Stub extends Binder implements ICallMainCallback {

        public Stub() {
            // Registers under the descriptor that ICallMain's Stub queries, so a callback from the
            // same process can be found through queryLocalInterface.
            attachInterface(this, "com.hihonor.hm.h5.container.ICallMainCallback");
        }

        private static class Proxy implements ICallMainCallback {

            private IBinder remote;

            @Override
            public IBinder asBinder() { return remote; }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag)
            throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != IBinder.INTERFACE_TRANSACTION) {
                            return super.onTransact(code, data, reply, flag);
                        }
                        reply.writeString("com.hihonor.hm.h5.container.ICallMainCallback");
                        return true;
                    }
                    // Throws SecurityException if the caller wrote a different interface token.
                    data.enforceInterface("com.hihonor.hm.h5.container.ICallMainCallback");
                    data.readString();
                    data.readString();
                    ArrayList<String> list = new ArrayList<>();
                    // The exception header must come before the list because the caller reads it
                    // first. For example, the reply holds a success header, then a list of size 0.
                    reply.writeNoException();
                    reply.writeStringList(list);
                    return true;
                }
                data.enforceInterface("com.hihonor.hm.h5.container.ICallMainCallback");
                data.readString();
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.hihonor.hm.h5.container.ICallMainCallback");
            data.readString();
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() { return this; }
    }

    class Default implements ICallMainCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
