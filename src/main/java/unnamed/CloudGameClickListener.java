/*
 * Binds a CloudGameActivity and a boolean to a view click and routes the click to the activity's
 * positive, negative or close dialog handler according to the stored type. The boolean and the
 * clicked view are passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity;

public final class CloudGameClickListener implements View.OnClickListener {
    public final boolean flag;
    public final int type;
    public final CloudGameActivity activity;

    /**
     * Type 0 selects the positive handler, 1 the negative one, and every other value the close
     * handler.
     */
    public CloudGameClickListener(CloudGameActivity cloudGameActivity, boolean z, int i) {
        this.type = i;
        this.activity = cloudGameActivity;
        this.flag = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        boolean z = this.flag;
        CloudGameActivity this$0 = this.activity;
        switch (i) {
            case 0:
                CloudGameActivity.onDialogPositiveClick(this$0, z, view);
                return;
            case 1:
                CloudGameActivity.onDialogNegativeClick(this$0, z, view);
                return;
            default:
                CloudGameActivity.onDialogCloseClick(this$0, z, view);
                return;
        }
    }
}
