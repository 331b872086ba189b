// Stand-in for the game assistant app's game-space service interface (AIDL, served by another app
// on the device): the calls GameAssistantClient makes. The service is not on this machine, so
// asInterface hands back only a local implementation and gives null for a remote binder.
package com.hihonor.gameassistant.accelerator.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISpaceService extends IInterface {
    boolean getCleanSupport() throws RemoteException;

    void startClean() throws RemoteException;

    String queryInstallGamesData() throws RemoteException;

    boolean isAgreeXunyouPrivacyAgreementByUser(String userId) throws RemoteException;

    boolean getNetAccelStatus(String userId) throws RemoteException;

    void registerPerformanceListener(ISpacePerformanceListener listener) throws RemoteException;

    void unregisterPerformanceListener(ISpacePerformanceListener listener) throws RemoteException;

    void setAssistantMode(String pkgName, int mode) throws RemoteException;

    String getAccelValidTime(String userId) throws RemoteException;

    abstract class Stub extends Binder implements ISpaceService {
        private static final String DESCRIPTOR = "com.hihonor.gameassistant.accelerator.aidl.ISpaceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISpaceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISpaceService ? (ISpaceService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
