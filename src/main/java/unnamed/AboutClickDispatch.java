/*
 * Routes a click on a view in the about screen to one of four static handlers on AboutActivity.
 * The handler is chosen by a kind number fixed at construction, and the stored activity and the
 * clicked view are passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.setting.AboutActivity;

public final class AboutClickDispatch implements View.OnClickListener {
    public final AboutActivity activity;
    public final int kind;

    public AboutClickDispatch(AboutActivity aboutActivity, int i) {
        this.kind = i;
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 2 each map to their own handler. Any other value, including 3 or a negative
        // number, falls to initView$lambda$3.
        int i = this.kind;
        AboutActivity aboutActivity = this.activity;
        switch (i) {
            case 0:
                AboutActivity.initView$lambda$0(aboutActivity, view);
                return;
            case 1:
                AboutActivity.initView$lambda$1(aboutActivity, view);
                return;
            case 2:
                AboutActivity.initView$lambda$2(aboutActivity, view);
                return;
            default:
                AboutActivity.initView$lambda$3(aboutActivity, view);
                return;
        }
    }
}
