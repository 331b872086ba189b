/*
 * Lets a WelfareEnjoyCardActivity supply values lazily through a Kotlin no-argument function. Each
 * instance is bound by kind to one of nine suppliers and returns that supplier's result on every
 * invoke.
 */
package unnamed;

import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;

import kotlin.jvm.functions.Function0;

public final class WelfareCardSupplier implements Function0 {
    public final int kind;
    public final WelfareEnjoyCardActivity target;
    public WelfareCardSupplier(WelfareEnjoyCardActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 7 select the first through eighth supplier. Kind 8 and any other value,
        // negatives included, reach the ninth, so an out-of-range kind is never rejected.
        switch (kind) {
            case 0:
                return WelfareEnjoyCardActivity.supplyFirstValue(target);
            case 1:
                return WelfareEnjoyCardActivity.supplySecondValue(target);
            case 2:
                return WelfareEnjoyCardActivity.supplyThirdValue(target);
            case 3:
                return WelfareEnjoyCardActivity.supplyFourthValue(target);
            case 4:
                return WelfareEnjoyCardActivity.supplyFifthValue(target);
            case 5:
                return WelfareEnjoyCardActivity.supplySixthValue(target);
            case 6:
                return WelfareEnjoyCardActivity.supplySeventhValue(target);
            case 7:
                return WelfareEnjoyCardActivity.supplyEighthValue(target);
            default:
                return WelfareEnjoyCardActivity.supplyNinthValue(target);
        }
    }
}
