/*
 * Adapts one of two static search handlers on AiSearchActivity into a Kotlin Function1. The kind
 * fixed at construction picks the handler.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.AiQueryWordsResp;
import com.hihonor.gamecenter.base_net.response.AiSearchResp;
import com.hihonor.gamecenter.bu_ai.AiSearchActivity;

import kotlin.jvm.functions.Function1;

public final class AiSearchCallback implements Function1 {
    /**
     * Zero routes the argument to onAiSearchResult. Any other value, not only 1, routes it to
     * onAiQueryWords.
     */
    public final int kind;
    public final AiSearchActivity activity;

    public AiSearchCallback(AiSearchActivity aiSearchActivity, int kind) {
        this.kind = kind;
        this.activity = aiSearchActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        AiSearchActivity aiSearchActivity = this.activity;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if this kind receives anything other than an
                // AiSearchResp.
                return AiSearchActivity.onAiSearchResult(aiSearchActivity, (AiSearchResp) obj);
            default:
                return AiSearchActivity.onAiQueryWords(aiSearchActivity, (AiQueryWordsResp) obj);
        }
    }
}
