package unnamed;

import com.hihonor.marketcore.vdex.VDexFileInfo;
import com.hihonor.marketcore.vdex.db.VDexFileDataDBManager;

import kotlin.jvm.functions.Function0;

/**
 * Deferred database action for one VDexFileInfo record. Type 0 saves the record and any other
 * value updates it. Manager and info are fixed at construction and read only when invoked.
 */
public final class VDexFileInfoFunction implements Function0 {
    public final int type;
    public final VDexFileDataDBManager manager;
    public final VDexFileInfo info;

    public VDexFileInfoFunction(VDexFileDataDBManager vDexFileDataDBManager, VDexFileInfo vDexFileInfo, int i) {
        this.type = i;
        this.manager = vDexFileDataDBManager;
        this.info = vDexFileInfo;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        VDexFileInfo vDexFileInfo = this.info;
        VDexFileDataDBManager vDexFileDataDBManager = this.manager;
        switch (i) {
            case 0:
                return VDexFileDataDBManager.saveRecordAction$lambda$2$lambda$1(vDexFileDataDBManager, vDexFileInfo);
            default:
                return VDexFileDataDBManager.updateRecordAction$lambda$10$lambda$9(vDexFileDataDBManager, vDexFileInfo);
        }
    }
}
