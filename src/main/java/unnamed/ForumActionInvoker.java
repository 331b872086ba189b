/*
 * Packs three fields into a no-argument Kotlin function, so one class can serve three deferred
 * calls, and invoke hands back the called method's result. The target, a Serializable payload and
 * an extra object are cast according to classId. 0 treats them as PostDetailActivity, Forum and
 * View. 1 treats them as CheckDownloadAspect, AppInfoBean and ProceedJoinPoint. Any other value
 * treats them as GCWebViewDataViewModel, String and AppInfoListResp.
 */
package unnamed;

import android.view.View;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.response.AppInfoListResp;
import com.hihonor.gamecenter.bu_base.budownloadinstall.CheckDownloadAspect;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel$getAppInfoListListener$1;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class ForumActionInvoker implements Function0 {
    public final int classId;
    public final Object target;
    public final Serializable payload;
    public final Object extra;

    /**
     * Arguments are stored untyped, so their types are checked only when invoke casts them for the
     * chosen branch.
     */
    public ForumActionInvoker(Object obj, Serializable serializable, Object obj2, int i) {
        this.classId = i;
        this.target = obj;
        this.payload = serializable;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PostDetailActivity.focusCircleClick$lambda$1((PostDetailActivity) this.target, (Forum) this.payload, (View) this.extra);
            case 1:
                return CheckDownloadAspect.checkDownloadExt$lambda$4((CheckDownloadAspect) this.target, (AppInfoBean) this.payload, (ProceedJoinPoint) this.extra);
            default:
                return GCWebViewDataViewModel$getAppInfoListListener$1.onErrorResult$lambda$0((GCWebViewDataViewModel) this.target, (String) this.payload, (AppInfoListResp) this.extra);
        }
    }
}
