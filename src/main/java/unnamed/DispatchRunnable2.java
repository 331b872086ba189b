/*
 * Defers one of three static calls, on ProfileManager, VDexFileManager or XLogUtil, to whatever
 * executes this Runnable. Each call gets the stored name, code, extra object and flag. The two
 * constructors fill the same fields, and the one used decides classId and therefore how extra is
 * cast in run.
 */
package unnamed;

import android.content.Context;

import com.hihonor.com_utils.XLogUtil;
import com.hihonor.marketcore.profile.ProfileManager;
import com.hihonor.marketcore.vdex.VDexFileManager;

public final class DispatchRunnable2 implements Runnable {
    public final int classId;
    public final boolean flag;
    public final int code;
    public final Object extra;
    public final String name;

    /**
     * This constructor takes extra as a String and is meant for classId 0 or 1. Passing 2 here
     * makes run cast that String to Context and throw.
     */
    public DispatchRunnable2(String name, String extra, int code, int classId, boolean flag) {
        this.classId = classId;
        this.flag = flag;
        this.code = code;
        this.extra = extra;
        this.name = name;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ProfileManager.runDeleteProfile$lambda$2$lambda$1(this.name, this.code, (String) this.extra, this.flag);
                return;
            case 1:
                VDexFileManager.runDeleteVDexFile$lambda$5$lambda$4(this.name, this.code, (String) this.extra, this.flag);
                return;
            default:
                XLogUtil.init$lambda$2$lambda$1((Context) this.extra, this.name, this.code, this.flag);
                return;
        }
    }

    /**
     * Fixes classId at 2, so run casts extra back to a Context for XLogUtil.
     */
    public DispatchRunnable2(Context context, String name, int code, boolean flag) {
        this.classId = 2;
        this.extra = context;
        this.name = name;
        this.code = code;
        this.flag = flag;
    }
}
