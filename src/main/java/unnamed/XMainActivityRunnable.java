/*
 * A Runnable that passes the stored activity and flag to one of three static XMainActivity
 * routines that reset navigation colours, chosen by kind.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.XMainActivity;

public final class XMainActivityRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final XMainActivity activity;

    /**
     * Arguments arrive as activity, flag, kind; the flag is passed unchanged to whichever routine
     * runs.
     */
    public XMainActivityRunnable(XMainActivity xMainActivity, boolean flag, int kind) {
        this.kind = kind;
        this.activity = xMainActivity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        XMainActivity xMainActivity = this.activity;
        // Kind 0 selects the display-change reset and 1 the theme-change reset; 2 or any other
        // value selects the config-change reset.
        switch (kind) {
            case 0:
                XMainActivity.resetNavColorsOnDisplayChange(xMainActivity, flag);
                return;
            case 1:
                XMainActivity.resetNavColorsOnThemeChange(xMainActivity, flag);
                return;
            default:
                XMainActivity.resetNavColorsOnConfigChange(xMainActivity, flag);
                return;
        }
    }
}
