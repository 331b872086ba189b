package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity;

public final class CloudGameDialogClickListener implements DialogInterface.OnClickListener {
    public final CloudGameActivity activity;
    public final boolean flag;
    public final int index;

    public CloudGameDialogClickListener(CloudGameActivity cloudGameActivity, boolean flag, int index) {
        this.index = index;
        this.activity = cloudGameActivity;
        this.flag = flag;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0:
                CloudGameActivity.handleDialogClick(this.activity, this.flag, dialogInterface, which);
                return;
            default:
                CloudGameActivity.onDialogButtonClick(this.activity, this.flag, dialogInterface, which);
                return;
        }
    }
}
