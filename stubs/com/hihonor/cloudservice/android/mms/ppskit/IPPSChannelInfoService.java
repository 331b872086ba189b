/* Stand-in for the account app's channel-info service interface (com.hihonor.cloudservice.android.mms),
 * which no registry serves: its remote protocol is not rebuilt, so only a binder whose process holds
 * the interface itself is used; any other binder gives no service. */
package com.hihonor.cloudservice.android.mms.ppskit;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPPSChannelInfoService extends IInterface {
    String DESCRIPTOR = "com.hihonor.cloudservice.android.mms.ppskit.IPPSChannelInfoService";

    /** Writes the channel info of a package; answers a status code (200 on success). */
    int setChannelInfo(String packageName, String channelInfo, String extraJson) throws RemoteException;

    abstract class Stub extends Binder implements IPPSChannelInfoService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPPSChannelInfoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPPSChannelInfoService ? (IPPSChannelInfoService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
