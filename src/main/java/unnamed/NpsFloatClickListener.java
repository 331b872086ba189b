/*
 * Handles clicks on the NPS float layout shown by XMainSplashProxyAbstractActivity, sending each
 * click to the layout or button handler along with the activity and the pushed NPS bean. Both
 * fields are fixed at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.module.newmain.XMainSplashProxyAbstractActivity;
import com.hihonor.gamecenter.module.newmain.XMainSplashProxyAbstractActivity$showNpsFloatLayout$1$1;
import com.hihonor.gamecenter.push.PushNpsBean;

public final class NpsFloatClickListener implements View.OnClickListener {
    public final int kind;
    public final XMainSplashProxyAbstractActivity activity;
    public final PushNpsBean npsBean;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to onNpsLayoutClick and 1 to onNpsButtonClick; the two constructors can set
        // no other value.
        switch (this.kind) {
            case 0:
                XMainSplashProxyAbstractActivity$showNpsFloatLayout$1$1.onNpsLayoutClick(this.activity, this.npsBean, view);
                return;
            default:
                XMainSplashProxyAbstractActivity$showNpsFloatLayout$1$1.onNpsButtonClick(this.activity, this.npsBean, view);
                return;
        }
    }

    /**
     * Activity-first argument order selects kind 0. The other constructor takes the same two types
     * in reverse to select kind 1, so swapping the arguments changes which handler runs.
     */
    public NpsFloatClickListener(XMainSplashProxyAbstractActivity xMainSplashProxyAbstractActivity, PushNpsBean pushNpsBean) {
        this.kind = 0;
        this.activity = xMainSplashProxyAbstractActivity;
        this.npsBean = pushNpsBean;
    }

    public NpsFloatClickListener(PushNpsBean pushNpsBean, XMainSplashProxyAbstractActivity xMainSplashProxyAbstractActivity) {
        this.kind = 1;
        this.npsBean = pushNpsBean;
        this.activity = xMainSplashProxyAbstractActivity;
    }
}
