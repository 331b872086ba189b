// Stand-in for the game assistant app's agreement service interface (AIDL, served by another app on
// the device): the calls AgreeClient makes. The service is not on this machine, so asInterface hands
// back only a local implementation and gives null for a remote binder.
package gameassist.sdk.internal.agreement.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.hihonor.gameassistant.agreement.aidl.IAgreeServiceListener;
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback;

public interface IAgreeService extends IInterface {
    void registerListener(IAgreeServiceListener listener) throws RemoteException;

    void unregisterListener(IAgreeServiceListener listener) throws RemoteException;

    boolean getShowNotifications() throws RemoteException;

    boolean isGamePersonaliseRecommend() throws RemoteException;

    int getSignUdidState() throws RemoteException;

    boolean signUdid() throws RemoteException;

    void stopService(int limitTime, IStopServiceCallback callBack) throws RemoteException;

    void stopServiceWithoutClearServerData(int limitTime, IStopServiceCallback callBack) throws RemoteException;

    boolean setShowNotifications(boolean isShow) throws RemoteException;

    boolean setGamePersonaliseRecommend(boolean isRecommend) throws RemoteException;

    abstract class Stub extends Binder implements IAgreeService {
        private static final String DESCRIPTOR = "gameassist.sdk.internal.agreement.aidl.IAgreeService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAgreeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAgreeService ? (IAgreeService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
