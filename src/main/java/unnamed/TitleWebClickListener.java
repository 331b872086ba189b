/*
 * Sends a click to either a TitleView close handler or a WebActivity back handler. Both are held
 * in one field typed by their shared interface, KeyEvent.Callback.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.hihonor.hm.h5.container.TitleView;
import com.hihonor.hm.h5.container.WebActivity;

public final class TitleWebClickListener implements View.OnClickListener {
    public final KeyEvent.Callback callback;
    /**
     * 0 casts the callback to TitleView; any other value casts it to WebActivity.
     */
    public final int kind;

    public TitleWebClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        switch (kind) {
            case 0:
                TitleView.onCloseClicked((TitleView) callback, view);
                return;
            default:
                WebActivity.onBackButtonClicked((WebActivity) callback, view);
                return;
        }
    }
}
