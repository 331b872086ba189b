package unnamed;

import android.text.TextWatcher;
import android.view.View;

import com.hihonor.bu_community.adapter.sendpost.SendLongPostContentItemProvider;
import com.hihonor.bu_community.widget.MultiPostEditText;
import com.hihonor.gamecenter.bu_mine.refund.adapter.GameInfoAdapter;

/**
 * Focus listener shared by four fields of a game-info row and by a long-post editor. kind fixes
 * the handler, and holder and watcher must match the types that handler takes.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object holder;
    public final Object watcher;

    public FocusChangeHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.watcher = obj2;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Object obj = this.watcher;
        Object obj2 = this.holder;
        switch (i) {
            case 0:
                GameInfoAdapter.onGameNameFocusChange((GameInfoAdapter.MyViewHolder) obj2, (TextWatcher) obj, view, z);
                return;
            case 1:
                GameInfoAdapter.onGameCharactersFocusChange((GameInfoAdapter.MyViewHolder) obj2, (TextWatcher) obj, view, z);
                return;
            case 2:
                GameInfoAdapter.onBtnCharactersIdFocusChange((GameInfoAdapter.MyViewHolder) obj2, (TextWatcher) obj, view, z);
                return;
            case 3:
                GameInfoAdapter.onDistrictServerInfoFocusChange((GameInfoAdapter.MyViewHolder) obj2, (TextWatcher) obj, view, z);
                return;
            // Any kind above 3 expects holder to be the long-post item provider and watcher a
            // MultiPostEditText rather than a TextWatcher.
            default:
                SendLongPostContentItemProvider.onEditFocusChanged((SendLongPostContentItemProvider) obj2, (MultiPostEditText) obj, view, z);
                return;
        }
    }
}
