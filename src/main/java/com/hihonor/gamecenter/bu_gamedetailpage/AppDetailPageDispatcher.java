/*
 * Implements Kotlin's two-argument function type so that a fragment and an integer kind can be
 * passed wherever a (position, bean) lambda is expected. It unboxes the position, casts the bean
 * and forwards both, with the fragment, to a static handler.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.bean.WelfarePageAssemblyInfoBean;

import kotlin.jvm.functions.Function2;

// Routes a (position, assembly bean) callback to the matching detail-page handler, chosen by kind.
public final class AppDetailPageDispatcher implements Function2 {
    /**
     * Selects the handler: 0 and 1 go to the two getAppDetailPageData handlers, and any other
     * value goes to the getWelfareData one.
     */
    public final int kind;
    public final AppDetailPageFragment detailFragment;

    public AppDetailPageDispatcher(AppDetailPageFragment appDetailPageFragment, int i) {
        this.kind = i;
        this.detailFragment = appDetailPageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a boxed Integer and obj2 a bean of the type this kind expects;
                // anything else throws ClassCastException. The handler's return value is passed
                // back as is.
                return AppDetailPageFragment$getAppDetailPageData$1$3.handleWelfareAssembly(this.detailFragment, ((Integer) obj).intValue(), (WelfarePageAssemblyInfoBean) obj2);
            case 1:
                return AppDetailPageFragment$getAppDetailPageData$1$3.handleRecommendAssembly(this.detailFragment, ((Integer) obj).intValue(), (RecommendAppPageAssemblyInfoBean) obj2);
            default:
                return AppDetailPageFragment$getWelfareData$1$1.handleWelfareAssembly(this.detailFragment, ((Integer) obj).intValue(), (WelfarePageAssemblyInfoBean) obj2);
        }
    }
}
