/*
 * Builds a card view from a stored Context each time it is invoked as a Kotlin Function0: type 0
 * yields a reserve-node card view, any other type a ranking card view. Every invoke calls the
 * factory again, so nothing here caches the result.
 */
package unnamed;

import android.content.Context;

import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeCardView;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking.RankingCardView;

import kotlin.jvm.functions.Function0;

public final class CardViewFactory implements Function0 {
    // Selects which factory is called.
    public final int type;
    public final Context context;

    public CardViewFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ReserveNodeCardView.createLazy(this.context);
            default:
                return RankingCardView.createLazy(this.context);
        }
    }
}
