/*
 * Handles a button click on a DialogCustomFragment by forwarding the fragment, the stored listener
 * and a size to ShowWifiDownloadTipUtils. classId 0 calls onSaveTipsPositiveClick, and any other
 * value calls onSaveTipsNegativeClick.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils;

public final class MobileDataTipCallback implements DialogBtnClick {
    public final int classId;
    public final ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener listener;
    public final long size;

    /**
     * The long size is captured here and passed unchanged to whichever handler runs, so both
     * buttons see the same value when they share it.
     */
    public MobileDataTipCallback(ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener onShowMobileDataSaveTipsListener, long size, int classId) {
        this.classId = classId;
        this.listener = onShowMobileDataSaveTipsListener;
        this.size = size;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment fragment) {
        switch (this.classId) {
            case 0:
                ShowWifiDownloadTipUtils.onSaveTipsPositiveClick(this.listener, this.size, fragment);
                return;
            default:
                ShowWifiDownloadTipUtils.onSaveTipsNegativeClick(this.listener, this.size, fragment);
                return;
        }
    }
}
