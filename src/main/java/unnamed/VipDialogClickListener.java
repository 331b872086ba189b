package unnamed;

import com.hihonor.gamecenter.base_net.data.VipRightMessage;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx;

public final class VipDialogClickListener implements DialogBtnClick {
    public final int index;
    public final VipRightMessage message;
    public final int position;

    public VipDialogClickListener(VipRightMessage vipRightMessage, int position, int index) {
        this.index = index;
        this.message = vipRightMessage;
        this.position = position;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        switch (this.index) {
            case 0:
                VipEx.onFirstButtonClick(this.message, this.position, dialogCustomFragment);
                return;
            default:
                VipEx.onSecondButtonClick(this.message, this.position, dialogCustomFragment);
                return;
        }
    }
}
