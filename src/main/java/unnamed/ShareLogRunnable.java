/*
 * Runs one of three deferred static calls using four stored values: two SmartLog.ExtraLog event
 * helpers or a WeChatUtils share step. The fields are typed loosely and cast in run, so the
 * constructor used decides both classId and how target, data and extra are read.
 */
package unnamed;

import android.content.Context;

import com.hihonor.gamecenter.com_utils.smartlog.SmartLog;
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.wx.util.WeChatUtils;

public final class ShareLogRunnable implements Runnable {
    public final int classId;
    public final Object target;
    public final Object data;
    public final int code;
    public final Object extra;

    /**
     * For classId 0 or 1, target is the SmartLogEvent, data is a String and extra is the ExtraLog.
     * Any other classId would make run cast these to the share types and throw.
     */
    public ShareLogRunnable(SmartLogEvent smartLogEvent, String data, SmartLog.ExtraLog extraLog, int code, int classId) {
        this.classId = classId;
        this.target = smartLogEvent;
        this.data = data;
        this.extra = extraLog;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                SmartLog.ExtraLog.runAddEvent$lambda$1$lambda$0((SmartLogEvent) this.target, (String) this.data, (SmartLog.ExtraLog) this.extra, this.code);
                return;
            case 1:
                SmartLog.ExtraLog.runAddEndEvent$lambda$3$lambda$2((SmartLogEvent) this.target, (String) this.data, (SmartLog.ExtraLog) this.extra, this.code);
                return;
            default:
                WeChatUtils.shareUrl$lambda$1((Context) this.target, (IShareEntity) this.data, this.code, (Runnable) this.extra);
                return;
        }
    }

    /**
     * Fixes classId at 2, so run reads target as Context, data as IShareEntity and extra as the
     * Runnable passed to shareUrl$lambda$1.
     */
    public ShareLogRunnable(Context context, IShareEntity iShareEntity, int code, Runnable runnable) {
        this.classId = 2;
        this.target = context;
        this.data = iShareEntity;
        this.code = code;
        this.extra = runnable;
    }
}
