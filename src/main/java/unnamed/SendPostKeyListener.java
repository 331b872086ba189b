/*
 * Forwards key events from a view to SendLongPostContentItemProvider.onEditTextKey, together with
 * the edit text, view holder and provider captured when the listener is built, and returns that
 * method's answer as onKey's consumed flag.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.bu_community.adapter.sendpost.SendLongPostContentItemProvider;
import com.hihonor.bu_community.widget.MultiPostEditText;

public final class SendPostKeyListener implements View.OnKeyListener {
    public final MultiPostEditText editText;
    public final BaseViewHolder holder;
    public final SendLongPostContentItemProvider provider;

    /**
     * Parameter order differs from the call: the provider comes first here but last among the
     * captured arguments passed to onEditTextKey.
     */
    public SendPostKeyListener(SendLongPostContentItemProvider sendLongPostContentItemProvider, BaseViewHolder baseViewHolder, MultiPostEditText multiPostEditText) {
        this.editText = multiPostEditText;
        this.holder = baseViewHolder;
        this.provider = sendLongPostContentItemProvider;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return SendLongPostContentItemProvider.onEditTextKey(this.editText, this.holder, this.provider, view, keyCode, keyEvent);
    }
}
