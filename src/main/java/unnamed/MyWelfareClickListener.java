/*
 * Click listener for MyWelfareActivity with five kinds, each forwarding the stored activity and
 * the clicked view to a different activity handler: gift, voucher, other prizes, red package and
 * points mall, the last being the default.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_welfare.main.MyWelfareActivity;

public final class MyWelfareClickListener implements View.OnClickListener {
    public final int kind;
    public final MyWelfareActivity activity;

    public MyWelfareClickListener(MyWelfareActivity myWelfareActivity, int kind) {
        this.kind = kind;
        this.activity = myWelfareActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyWelfareActivity.onGiftClick(activity, view);
                return;
            case 1:
                MyWelfareActivity.onVoucherClick(activity, view);
                return;
            case 2:
                MyWelfareActivity.onOtherPrizesClick(activity, view);
                return;
            case 3:
                MyWelfareActivity.onRedPackageClick(activity, view);
                return;
            // Kind 4 and any value outside 0 to 3 end here, so a kind past the last case reaches
            // onPointsMallClick rather than being ignored.
            default:
                MyWelfareActivity.onPointsMallClick(activity, view);
                return;
        }
    }
}
