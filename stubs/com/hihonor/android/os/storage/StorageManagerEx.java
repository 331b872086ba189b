/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: hands the
 * volume look-ups on to the platform's StorageManager. */
package com.hihonor.android.os.storage;

import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.os.storage.VolumeInfo;

public class StorageManagerEx {
    public static StorageVolume[] getVolumeList(StorageManager storageManager) {
        return storageManager.getVolumeList();
    }

    public static VolumeInfo findVolumeByUuid(StorageManager storageManager, String fsUuid) {
        return storageManager.findVolumeByUuid(fsUuid);
    }
}
