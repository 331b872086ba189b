/*
 * Wraps one of two actions on a card entry view as a no-argument Kotlin function; kind 0 resumes
 * and any other kind stops, and the static method's result is returned.
 */
package unnamed;

import com.hihonor.membercard.ui.view.MineCardEntryView;

import kotlin.jvm.functions.Function0;

public final class MineCardFunction implements Function0 {
    public final int kind;

    public final MineCardEntryView view;

    public MineCardFunction(MineCardEntryView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MineCardEntryView target = this.view;
        if (kind != 0) {
            return MineCardEntryView.stopAction(target);
        }
        return MineCardEntryView.resumeAction(target);
    }
}
