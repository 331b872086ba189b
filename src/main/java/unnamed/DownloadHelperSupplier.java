/*
 * Wraps eight static download and silent-update accessors as no-argument Function0 suppliers,
 * chosen by the kind code. invoke() simply returns what the selected member returns. Nothing else
 * is stored, so two instances with the same kind behave the same.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.budownloadinstall.ExDownloadHelper;
import com.hihonor.gamecenter.bu_base.budownloadinstall.SilentUpdateHelper;
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper;

import kotlin.jvm.functions.Function0;

public final class DownloadHelperSupplier implements Function0 {
    public final int kind;

    public DownloadHelperSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ExDownloadHelper.continueAddDownloadTaskDueToIntercept();
            case 1:
                return SilentUpdateHelper.isAllowResParsed();
            // Kinds 2 to 7 alternate between the base and sense variants of the
            // XDownloadInstallHelper members. Kind 7, and any larger or negative value, reaches
            // the sense Res member.
            case 2:
                return XDownloadInstallHelper.mBaseSlientUpdate();
            case 3:
                return XDownloadInstallHelper.mSenseSlientUpdate();
            case 4:
                return XDownloadInstallHelper.mBaseSlientUpdateShow();
            case 5:
                return XDownloadInstallHelper.mSenseSlientUpdateShow();
            case 6:
                return XDownloadInstallHelper.mBaseSlientUpdateRes();
            default:
                return XDownloadInstallHelper.mSenseSlientUpdateRes();
        }
    }
}
