/*
 * Forwards child-view clicks in a BaseQuickAdapter list to one of two community activities, chosen
 * by kind. The activity is held as BaseCommunityActivity and cast to its concrete type only when a
 * click arrives.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hihonor.bu_community.base.BaseCommunityActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.bu_community.forum.activity.SendLongPostActivity;

public final class ItemChildClickDispatcher implements OnItemChildClickListener {
    public final int kind;
    public final BaseCommunityActivity activity;

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kind 0 needs a CommunityAddedCircleActivity and any other kind a SendLongPostActivity;
        // any other subclass compiles but throws ClassCastException on the first click. Adapter,
        // view and position pass through.
        switch (this.kind) {
            case 0:
                CommunityAddedCircleActivity.onRenderItemChildClick((CommunityAddedCircleActivity) this.activity, baseQuickAdapter, view, position);
                return;
            default:
                SendLongPostActivity.onImageItemChildClick((SendLongPostActivity) this.activity, baseQuickAdapter, view, position);
                return;
        }
    }

    public ItemChildClickDispatcher(BaseCommunityActivity baseCommunityActivity, int kind) {
        this.kind = kind;
        this.activity = baseCommunityActivity;
    }
}
