/*
 * Exposes eight parameterless providers of WelfareEnjoyCardActivatedActivity as Kotlin Function0
 * values, chosen by kind, and passes each the captured activity. The chosen method's result is
 * returned unchanged from invoke.
 */
package unnamed;

import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity;

import kotlin.jvm.functions.Function0;

public final class WelfareCardActivatedSupplier implements Function0 {
    public final int kind;
    public final WelfareEnjoyCardActivatedActivity activity;

    public WelfareCardActivatedSupplier(WelfareEnjoyCardActivatedActivity welfareEnjoyCardActivatedActivity, int kind) {
        this.kind = kind;
        this.activity = welfareEnjoyCardActivatedActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls onServiceClick$lambda$8, and kinds 1 to 6 call the provideForKind method
        // with the same number. Kind 7 and any other value use provideForDefaultKind.
        switch (kind) {
            case 0:
                return WelfareEnjoyCardActivatedActivity.onServiceClick$lambda$8(activity);
            case 1:
                return WelfareEnjoyCardActivatedActivity.provideForKind1(activity);
            case 2:
                return WelfareEnjoyCardActivatedActivity.provideForKind2(activity);
            case 3:
                return WelfareEnjoyCardActivatedActivity.provideForKind3(activity);
            case 4:
                return WelfareEnjoyCardActivatedActivity.provideForKind4(activity);
            case 5:
                return WelfareEnjoyCardActivatedActivity.provideForKind5(activity);
            case 6:
                return WelfareEnjoyCardActivatedActivity.provideForKind6(activity);
            default:
                return WelfareEnjoyCardActivatedActivity.provideForDefaultKind(activity);
        }
    }
}
