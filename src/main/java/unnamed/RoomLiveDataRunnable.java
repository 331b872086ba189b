/*
 * Defers one of two static calls on RoomTrackingLiveData, a for type 0 and b for any other type,
 * each given the stored live data, until the Runnable is executed.
 */
package unnamed;

import androidx.room.RoomTrackingLiveData;

public final class RoomLiveDataRunnable implements Runnable {
    public final int type;
    public final RoomTrackingLiveData liveData;

    public RoomLiveDataRunnable(RoomTrackingLiveData roomTrackingLiveData, int type) {
        this.type = type;
        this.liveData = roomTrackingLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RoomTrackingLiveData.a(this.liveData);
                return;
            default:
                RoomTrackingLiveData.b(this.liveData);
                return;
        }
    }
}
