/*
 * Gives several unrelated screens and widgets one OnTouchListener class: onTouch casts the stored
 * target to the type kind implies and forwards it, with the view and MotionEvent, to that type's
 * static touch handler. The handler's boolean is returned unchanged, which for
 * View.OnTouchListener tells Android whether the touch was consumed. kind and target must agree,
 * or the cast throws ClassCastException on the first touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.android.support.adapter.base.module.BaseDraggableModule;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.NewReplyCommentActivity;
import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment;
import com.hihonor.gamecenter.bu_search.provider.SearchZoneEntranceProvider;
import com.hihonor.gamecenter.bu_topic.GcTopicFragment;
import com.hihonor.uikit.hwscrollview.widget.springchain.HwSpringChainManager;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    /**
     * Usually the owner of the handler, but for kind 5 it is a BaseViewHolder passed to
     * SearchZoneEntranceProvider rather than the provider itself.
     */
    public final Object target;

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return BaseDraggableModule.onToggleViewTouch((BaseDraggableModule) target, view, motionEvent);
            case 1:
                return ClickImageView.onImageTouch((ClickImageView) target, view, motionEvent);
            case 2:
                return GameSpaceFragment.onListTouch((GameSpaceFragment) target, view, motionEvent);
            case 3:
                return NewReplyCommentActivity.onInputTouch((NewReplyCommentActivity) target, view, motionEvent);
            case 4:
                return SearchAttachFragment.onListTouch((SearchAttachFragment) target, view, motionEvent);
            case 5:
                return SearchZoneEntranceProvider.onEntranceTouch((BaseViewHolder) target, view, motionEvent);
            case 6:
                return GcTopicFragment.onListTouch((GcTopicFragment) target, view, motionEvent);
            // Any kind other than 0 to 6 treats target as an HwSpringChainManager and calls its
            // static method a.
            default:
                return HwSpringChainManager.a((HwSpringChainManager) target, view, motionEvent);
        }
    }
}
