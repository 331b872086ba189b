/*
 * Turns view clicks into calls on a BaseUIActivity: onClick picks the static handler that matches
 * the instance's kind and passes it the activity and the clicked view. Kinds 0 to 11 each have
 * their own handler, and any other value lands on the last one.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;

public final class BaseUiClickDispatch implements View.OnClickListener {
    public final int kind;
    public final BaseUIActivity activity;

    public BaseUiClickDispatch(BaseUIActivity baseUIActivity, int i) {
        this.kind = i;
        this.activity = baseUIActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind numbers do not follow handler suffixes. Kind 2 calls
        // initTopTermsLinkTextView$lambda$21, and from kind 3 on the initView suffix is one less
        // than the kind, so kind 7 calls initView$lambda$6.
        switch (this.kind) {
            case 0:
                BaseUIActivity.initView$lambda$0(this.activity, view);
                return;
            case 1:
                BaseUIActivity.initView$lambda$1(this.activity, view);
                return;
            case 2:
                BaseUIActivity.initTopTermsLinkTextView$lambda$21(this.activity, view);
                return;
            case 3:
                BaseUIActivity.initView$lambda$2(this.activity, view);
                return;
            case 4:
                BaseUIActivity.initView$lambda$3(this.activity, view);
                return;
            case 5:
                BaseUIActivity.initView$lambda$4(this.activity, view);
                return;
            case 6:
                BaseUIActivity.initView$lambda$5(this.activity, view);
                return;
            case 7:
                BaseUIActivity.initView$lambda$6(this.activity, view);
                return;
            case 8:
                BaseUIActivity.initView$lambda$7(this.activity, view);
                return;
            case 9:
                BaseUIActivity.initView$lambda$8(this.activity, view);
                return;
            case 10:
                BaseUIActivity.initView$lambda$9(this.activity, view);
                return;
            case 11:
                BaseUIActivity.initView$lambda$10(this.activity, view);
                return;
            // Kind 12 and any value outside 0 to 11 reach initView$lambda$11.
            default:
                BaseUIActivity.initView$lambda$11(this.activity, view);
                return;
        }
    }
}
