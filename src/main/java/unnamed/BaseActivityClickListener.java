/*
 * Dispatches a click to one of three support-screen handlers chosen by kind, casting the stored
 * BaseActivity to the subclass that branch expects. Kind 0 goes to LogUploadActivity, kind 1 to
 * WebViewActivity, and any other value to YoYoActivity.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.BaseActivity;
import com.hihonor.android.support.ui.LogUploadActivity;
import com.hihonor.android.support.ui.WebViewActivity;
import com.hihonor.android.support.ui.YoYoActivity;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // If the stored activity is not of the subclass this kind expects, the cast throws
                // ClassCastException.
                LogUploadActivity.d((LogUploadActivity) this.activity, view);
                return;
            case 1:
                WebViewActivity.f((WebViewActivity) this.activity, view);
                return;
            default:
                YoYoActivity.d((YoYoActivity) this.activity, view);
                return;
        }
    }
}
