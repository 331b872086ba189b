/*
 * Click listener bound to a BaseActivity that forwards each click, with the clicked view, to one
 * of three static BaseActivity methods picked by the kind code.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.BaseActivity;

public final class BaseActivityClickListener3 implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityClickListener3(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to b, kind 1 goes to a, and any other value goes to c.
        switch (this.kind) {
            case 0:
                BaseActivity.b(this.activity, view);
                break;
            case 1:
                BaseActivity.a(this.activity, view);
                break;
            default:
                BaseActivity.c(this.activity, view);
                break;
        }
    }
}
