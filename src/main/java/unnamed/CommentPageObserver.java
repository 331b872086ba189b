/*
 * LiveData observer for CommentPageFragment. The selector routes each emitted value to one
 * fragment handler, covering account-info completion, logout, list refresh and comment refresh.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment;

public final class CommentPageObserver implements Observer {

    public final CommentPageFragment fragment;
    public final int selector;

    public CommentPageObserver(CommentPageFragment commentPageFragment, int selector) {
        this.selector = selector;
        this.fragment = commentPageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                CommentPageFragment.onAccountInfoFinishEvent(this.fragment, (AccountInfoFinishEvent) obj);
                return;
            case 1:
                CommentPageFragment.onAccountLogoutEvent(this.fragment, (BootStartupResultEvent) obj);
                return;
            case 2:
                CommentPageFragment.onRefreshListEvent(this.fragment, (String) obj);
                return;
            default:
                CommentPageFragment.onRefreshCommentEvent(this.fragment, (CommentBean) obj);
                return;
        }
    }
}
