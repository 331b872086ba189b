/*
 * Defers a query against GameAssistantClient as a Kotlin Function0, passing the same stored string
 * to whichever query is chosen and returning that query's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient;

import kotlin.jvm.functions.Function0;

public final class GameAssistantCallable implements Function0 {
    public final int kind;
    public final String text;

    public GameAssistantCallable(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.text;
        // Kind 0 selects queryAssistantInfo and kind 1 selects queryAssistantStatus; any other
        // kind, not just 2, selects queryAssistantConfig.
        switch (this.kind) {
            case 0:
                return GameAssistantClient.queryAssistantInfo(str);
            case 1:
                return GameAssistantClient.queryAssistantStatus(str);
            default:
                return GameAssistantClient.queryAssistantConfig(str);
        }
    }
}
