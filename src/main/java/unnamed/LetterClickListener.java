/*
 * Attaches a private-letter bean to a view so that a click passes the bean and view to the
 * received-letter provider's handler for type 0, or to the sent-letter provider's handler
 * otherwise.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.adapter.PrivateLetterReceiveProvider;
import com.hihonor.bu_community.adapter.PrivateLetterSendProvider;
import com.hihonor.bu_community.bean.LetterInfoBean;

public final class LetterClickListener implements View.OnClickListener {
    public final LetterInfoBean letterInfo;
    // Selects which handler is called.
    public final int type;

    public LetterClickListener(LetterInfoBean letterInfo, int type) {
        this.type = type;
        this.letterInfo = letterInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any nonzero type, not just 1, takes the sent-letter branch.
        switch (type) {
            case 0:
                PrivateLetterReceiveProvider.onLetterClick(letterInfo, view);
                return;
            default:
                PrivateLetterSendProvider.onLetterClick(letterInfo, view);
                return;
        }
    }
}
