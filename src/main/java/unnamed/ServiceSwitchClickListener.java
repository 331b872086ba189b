/*
 * Click listener for the game service switch screen. It routes a click, with its view, to the
 * activity's basic layout handler for type 0 and to its full layout handler for any other type.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchActivity;

public final class ServiceSwitchClickListener implements View.OnClickListener {
    public final int type;
    public final GameServiceSwitchActivity activity;

    /**
     * The parameter i is the type selector, and nothing limits it to 0 or 1.
     */
    public ServiceSwitchClickListener(GameServiceSwitchActivity gameServiceSwitchActivity, int i) {
        this.type = i;
        this.activity = gameServiceSwitchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        GameServiceSwitchActivity this$0 = this.activity;
        switch (i) {
            case 0:
                GameServiceSwitchActivity.onBasicLayoutClick(this$0, view);
                return;
            default:
                GameServiceSwitchActivity.onFullLayoutClick(this$0, view);
                return;
        }
    }
}
