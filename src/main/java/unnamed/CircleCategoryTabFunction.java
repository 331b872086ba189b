/*
 * Serves as a Kotlin Function1 callback for a CircleCategoryTabFragment: invoke casts its single
 * argument to the type the chosen handler expects and returns whatever that handler returns. kind
 * decides both the cast and the handler, so the value fed in must match the kind.
 */
package unnamed;

import com.hihonor.bu_community.bean.UpdatePostBean;
import com.hihonor.bu_community.forum.fragment.CircleCategoryTabFragment;
import com.hihonor.gamecenter.base_net.response.PostListResp;

import kotlin.jvm.functions.Function1;

public final class CircleCategoryTabFunction implements Function1 {
    public final int kind;
    public final CircleCategoryTabFragment fragment;

    public CircleCategoryTabFunction(CircleCategoryTabFragment circleCategoryTabFragment, int kind) {
        this.kind = kind;
        this.fragment = circleCategoryTabFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CircleCategoryTabFragment.onPostListResp(this.fragment, (PostListResp) obj);
            case 1:
                return CircleCategoryTabFragment.onPostChanged(this.fragment, (UpdatePostBean) obj);
            case 2:
                return CircleCategoryTabFragment.onPostRemoved(this.fragment, (UpdatePostBean) obj);
            // Any kind beyond 0 to 2 expects an Integer; passing another type throws
            // ClassCastException.
            default:
                return CircleCategoryTabFragment.onRefreshStateChanged(this.fragment, (Integer) obj);
        }
    }
}
