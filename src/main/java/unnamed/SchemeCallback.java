/*
 * Deferred action on a scheme activity. Invoking it runs the jump handler for kind 0, the fallback
 * handler for kind 1, or the finish handler for any other kind, and returns that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.scheme.SchemeActivity;

import kotlin.jvm.functions.Function0;

public final class SchemeCallback implements Function0 {
    public final SchemeActivity activity;
    public final int kind;

    public SchemeCallback(SchemeActivity schemeActivity, int kind) {
        this.kind = kind;
        this.activity = schemeActivity;
    }

    @Override
    public final Object invoke() {
        SchemeActivity schemeActivity = this.activity;
        switch (this.kind) {
            case 0:
                return SchemeActivity.handleSchemeJump(schemeActivity);
            case 1:
                return SchemeActivity.handleSchemeFallback(schemeActivity);
            default:
                return SchemeActivity.handleSchemeFinish(schemeActivity);
        }
    }
}
