/*
 * Kotlin no-argument function bound to a VDexFileDataDBManager and one VDexFileInfo. When invoked,
 * it passes both to the manager's save-record helper for type 0 or its update-record helper for
 * any other code, and returns that helper's result.
 */
package unnamed;

import com.hihonor.marketcore.vdex.VDexFileInfo;
import com.hihonor.marketcore.vdex.db.VDexFileDataDBManager;

import kotlin.jvm.functions.Function0;

public final class VDexFileInfoFunction implements Function0 {
    public final int type;
    public final VDexFileDataDBManager manager;
    public final VDexFileInfo info;

    public VDexFileInfoFunction(VDexFileDataDBManager manager, VDexFileInfo info, int type) {
        this.type = type;
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        VDexFileInfo info = this.info;
        VDexFileDataDBManager manager = this.manager;
        switch (type) {
            case 0:
                return VDexFileDataDBManager.saveRecordAction$lambda$2$lambda$1(manager, info);
            default:
                return VDexFileDataDBManager.updateRecordAction$lambda$10$lambda$9(manager, info);
        }
    }
}
