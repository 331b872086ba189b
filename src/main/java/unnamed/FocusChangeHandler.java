/*
 * Focus listener that forwards each focus change, with the view and its new focus state, to a
 * static handler picked by kind. Kinds 0 to 3 serve four input fields of a GameInfoAdapter row,
 * and each is given the row's view holder and a TextWatcher. Any other kind serves a
 * SendLongPostContentItemProvider editor. The two stored objects change meaning with kind, so the
 * creator must supply types that match the chosen branch.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.View;

import com.hihonor.bu_community.adapter.sendpost.SendLongPostContentItemProvider;
import com.hihonor.bu_community.widget.MultiPostEditText;
import com.hihonor.gamecenter.bu_mine.refund.adapter.GameInfoAdapter;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object holder;
    public final Object watcher;

    public FocusChangeHandler(int kind, Object holder, Object watcher) {
        this.kind = kind;
        this.holder = holder;
        this.watcher = watcher;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                GameInfoAdapter.onGameNameFocusChange((GameInfoAdapter.MyViewHolder) holder, (TextWatcher) watcher, view, hasFocus);
                return;
            case 1:
                GameInfoAdapter.onGameCharactersFocusChange((GameInfoAdapter.MyViewHolder) holder, (TextWatcher) watcher, view, hasFocus);
                return;
            case 2:
                GameInfoAdapter.onBtnCharactersIdFocusChange((GameInfoAdapter.MyViewHolder) holder, (TextWatcher) watcher, view, hasFocus);
                return;
            case 3:
                GameInfoAdapter.onDistrictServerInfoFocusChange((GameInfoAdapter.MyViewHolder) holder, (TextWatcher) watcher, view, hasFocus);
                return;
            default:
                // In this branch the watcher slot holds a MultiPostEditText rather than a
                // TextWatcher.
                SendLongPostContentItemProvider.onEditFocusChanged((SendLongPostContentItemProvider) holder, (MultiPostEditText) watcher, view, hasFocus);
                return;
        }
    }
}
