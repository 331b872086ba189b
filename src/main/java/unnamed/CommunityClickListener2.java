/*
 * Adapts one community activity to two callbacks: a long-click on a quick-adapter list item and a
 * finished Palette extraction. Each callback casts the stored activity to a different subclass, so
 * an instance works only for the callback that matches the activity it was built with.
 */
package unnamed;

import android.view.View;

import androidx.palette.graphics.Palette;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hihonor.bu_community.base.BaseCommunityActivity;
import com.hihonor.bu_community.forum.activity.LetterUsersActivity;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.bu_community.forum.activity.UserInfoActivity$setGroupBg$1;

public final class CommunityClickListener2 implements OnItemLongClickListener, Palette.PaletteAsyncListener {
    public final BaseCommunityActivity objA;

    public CommunityClickListener2(BaseCommunityActivity baseCommunityActivity) {
        super();
        this.objA = baseCommunityActivity;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // This throws ClassCastException unless the stored activity is a LetterUsersActivity. The
        // handler's boolean result goes back to the adapter unchanged.
        return LetterUsersActivity.onItemLongClickAction((LetterUsersActivity) this.objA, adapter, view, position);
    }

    @Override
    public final void onGenerated(Palette palette) {
        UserInfoActivity$setGroupBg$1.applyGroupBackground((UserInfoActivity) this.objA, palette);
    }
}
