package unnamed;

import com.hihonor.gamecenter.base_net.bean.AiQueryWordBean;
import com.hihonor.gamecenter.bu_ai.AiSearchActivity;

import kotlin.jvm.functions.Function2;

public final class AiSearchQueryAction implements Function2 {
    public final int action;
    public final AiSearchActivity activity;

    public AiSearchQueryAction(AiSearchActivity aiSearchActivity, int action) {
        this.action = action;
        this.activity = aiSearchActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object position) {
        switch (this.action) {
            case 0:
                return AiSearchActivity.onQueryWordClick(this.activity, (AiQueryWordBean) obj, ((Integer) position).intValue());
            default:
                return AiSearchActivity.onQueryWordLongClick(this.activity, (AiQueryWordBean) obj, ((Integer) position).intValue());
        }
    }
}
