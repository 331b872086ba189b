/*
 * One click listener class serves two screens: a screenshot list on a detail page and a comment
 * item. Each constructor fixes kind and fills the four shared fields with its own types. onClick
 * casts them back to those types and forwards them, with the position and the clicked view, to the
 * matching static handler.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter;
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ShotImgPageAssemblyInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPreviewProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPreviewProvider$setAppShotList$1;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentItem;

import java.io.Serializable;
import java.util.List;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the screenshot list for kind 0 or the CommentItem for kind 1.
     */
    public final Object target;
    /**
     * Holds the DetailPreviewProvider for kind 0 or the OnCommentClickListener for kind 1.
     */
    public final Object handler;
    /**
     * Typed as Serializable because it stores either a ShotImgPageAssemblyInfoBean (kind 0) or a
     * CommentBean (kind 1).
     */
    public final Serializable data;
    public final int position;
    /**
     * Holds the AppDetailImageHolder for kind 0 or the CommentBaseData for kind 1.
     */
    public final Object extra;

    /**
     * Sets kind 1, which onClick handles in its default branch; note position comes before the
     * CommentBean here.
     */
    public CommentClickListener(CommentItem commentItem, OnCommentClickListener onCommentClickListener, int position, CommentBean commentBean, CommentBaseData commentBaseData) {
        this.kind = 1;
        this.target = commentItem;
        this.handler = onCommentClickListener;
        this.position = position;
        this.data = commentBean;
        this.extra = commentBaseData;
    }

    /**
     * Sets kind 0. Kind is final and set only by these two constructors, so the casts in onClick
     * always match the types stored.
     */
    public CommentClickListener(List list, DetailPreviewProvider detailPreviewProvider, ShotImgPageAssemblyInfoBean shotImgPageAssemblyInfoBean, int position, AppDetailHorizontalScroll1Adapter.AppDetailImageHolder appDetailImageHolder) {
        this.kind = 0;
        this.target = list;
        this.handler = detailPreviewProvider;
        this.data = shotImgPageAssemblyInfoBean;
        this.position = position;
        this.extra = appDetailImageHolder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Serializable serializable = this.data;
        Object handler = this.handler;
        Object target = this.target;
        // Kind 0 forwards to the screenshot handler and kind 1 to CommentItem.onCommentClick; both
        // receive the stored position and end with the clicked view.
        switch (kind) {
            case 0:
                DetailPreviewProvider$setAppShotList$1.onScreenshotClick((List) target, (DetailPreviewProvider) handler, (ShotImgPageAssemblyInfoBean) serializable, this.position, (AppDetailHorizontalScroll1Adapter.AppDetailImageHolder) extra, view);
                return;
            default:
                CommentItem.onCommentClick((CommentItem) target, (OnCommentClickListener) handler, this.position, (CommentBean) serializable, (CommentBaseData) extra, view);
                return;
        }
    }
}
