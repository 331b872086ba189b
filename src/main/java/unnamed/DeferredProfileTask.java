/*
 * Defers a call until invoke. It stores two untyped references and an index, then passes all three
 * to a ProfileDataManager routine or a DetailPreviewProvider$setAppShotList$1 routine, depending
 * on kind, and returns whatever that routine returns. What owner and arg hold changes with kind,
 * so whoever builds an instance must supply matching types.
 */
package unnamed;

import com.hihonor.gamecenter.bu_gamedetailpage.bean.ShotImgPageAssemblyInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPreviewProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPreviewProvider$setAppShotList$1;
import com.hihonor.marketcore.profile.db.ProfileDataManager;

import kotlin.jvm.functions.Function0;

public final class DeferredProfileTask implements Function0 {
    public final Object owner;
    public final Object arg;
    /**
     * Kinds 0 and 1 expect owner as a ProfileDataManager and arg as a String. Any other value
     * expects a ShotImgPageAssemblyInfoBean and a DetailPreviewProvider, in that order. A mismatch
     * throws ClassCastException only when invoke runs.
     */
    public final int kind;
    public final int index;

    /**
     * Index comes before kind in the parameter list, so the two int arguments must not be swapped.
     */
    public DeferredProfileTask(Object owner, Object arg, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProfileDataManager.d((ProfileDataManager) this.owner, (String) this.arg, this.index);
            case 1:
                return ProfileDataManager.b((ProfileDataManager) this.owner, (String) this.arg, this.index);
            default:
                return DetailPreviewProvider$setAppShotList$1.b((ShotImgPageAssemblyInfoBean) this.owner, (DetailPreviewProvider) this.arg, this.index);
        }
    }
}
