/*
 * Click listener that hands a Kotlin callback and the clicked view to one of five
 * MainNavHeadLayout click actions picked by the stored type. Types 0 to 3 map in order to
 * runClickAction6 through runClickAction9, and any other value maps to runClickAction10.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.widgets.MainNavHeadLayout;

import kotlin.jvm.functions.Function1;

public final class NavHeadClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;

    /**
     * Here the type comes first in the constructor, and the callback is only forwarded, never
     * invoked in this class.
     */
    public NavHeadClickListener(int type, Function1 function1) {
        this.type = type;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Function1 callback = this.callback;
        switch (this.type) {
            case 0:
                MainNavHeadLayout.runClickAction6(callback, v);
                return;
            case 1:
                MainNavHeadLayout.runClickAction7(callback, v);
                return;
            case 2:
                MainNavHeadLayout.runClickAction8(callback, v);
                return;
            case 3:
                MainNavHeadLayout.runClickAction9(callback, v);
                return;
            default:
                MainNavHeadLayout.runClickAction10(callback, v);
                return;
        }
    }
}
