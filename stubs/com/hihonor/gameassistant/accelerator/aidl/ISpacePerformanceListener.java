// Stand-in for the game assistant app's performance listener interface (AIDL): the callback the
// game space registers; called locally only, as the assistant's service is not on this machine.
package com.hihonor.gameassistant.accelerator.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISpacePerformanceListener extends IInterface {
    void onPerformanceChange(int currentDalayTime, int dalayTimeAfterAccele, int memoryFootprint, long cPUFootprint)
            throws RemoteException;

    abstract class Stub extends Binder implements ISpacePerformanceListener {
        private static final String DESCRIPTOR = "com.hihonor.gameassistant.accelerator.aidl.ISpacePerformanceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
