/*
 * Defines a Binder interface whose Stub handles code 1 by reading two strings and a binder, then
 * checking whether that binder is an in-process callback. INTERFACE_TRANSACTION returns the
 * descriptor, and other codes go to Binder's default handling.
 */
package com.hihonor.hm.h5.container;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallMain extends IInterface {
    
    public abstract static class Stub extends Binder implements ICallMain {
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface with that string
            // returns it to same-process callers.
            attachInterface(this, "com.hihonor.hm.h5.container.ICallMain");
        }

        private static class Proxy implements ICallMain {

            @Override
            public IBinder asBinder() { return null; }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flag);
                }
                reply.writeString("com.hihonor.hm.h5.container.ICallMain");
                return true;
            }
            // Throws SecurityException if the interface token differs. Reads must follow the
            // writer's order: two strings, then a binder.
            data.enforceInterface("com.hihonor.hm.h5.container.ICallMain");
            data.readString();
            data.readString();
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
                // Non-null only when the binder was created in this process under the callback
                // descriptor; a binder from another process yields null.
                IInterface localInterface = binder.queryLocalInterface("com.hihonor.hm.h5.container.ICallMainCallback");
                if (localInterface != null && localInterface instanceof ICallMainCallback) {
                    ICallMainCallback callback = (ICallMainCallback) localInterface;
                }
            }
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() { return this; }
    }

    class Default implements ICallMain {
        @Override
        public IBinder asBinder() { return null; }
    }
}
