/*
 * Click listener for a post detail page whose kind is fixed by the order of the constructor
 * arguments rather than by an explicit number: head bean first gives kind 0, and activity first
 * gives kind 1. Either way, a click passes the head bean, the activity and the view, in that
 * order, to one of two static PostDetailActivity methods.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.bean.detail.PostHeadBean;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;

public final class PostDetailClickListener2 implements View.OnClickListener {
    public final int kind;
    public final PostDetailActivity second;
    public final PostHeadBean third;

    public PostDetailClickListener2(PostHeadBean postHeadBean, PostDetailActivity postDetailActivity) {
        this.kind = 0;
        this.third = postHeadBean;
        this.second = postDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PostDetailActivity.runHeadBeanClickAction(third, second, view);
                return;
            default:
                PostDetailActivity.bindHeadClick(third, second, view);
                return;
        }
    }

    /**
     * Swapping the two arguments at a call site switches it between runHeadBeanClickAction and
     * bindHeadClick, since the argument types alone select this constructor.
     */
    public PostDetailClickListener2(PostDetailActivity postDetailActivity, PostHeadBean postHeadBean) {
        this.kind = 1;
        this.second = postDetailActivity;
        this.third = postHeadBean;
    }
}
