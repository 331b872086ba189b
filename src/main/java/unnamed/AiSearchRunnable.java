/*
 * Runs one of three deferred actions against an AiSearchActivity, picked by the kind given to the
 * constructor.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_ai.AiSearchActivity$mSpeechRecognizerListener$1;

public final class AiSearchRunnable implements Runnable {
    public final int kind;

    public final AiSearchActivity activity;

    public AiSearchRunnable(AiSearchActivity aiSearchActivity, int i) {
        this.kind = i;
        this.activity = aiSearchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 call handlers on the activity class itself. Every other kind goes to
        // onResults$lambda$3 on the speech listener class, which still receives only the activity.
        switch (this.kind) {
            case 0:
                AiSearchActivity.onCreate$lambda$0(this.activity);
                return;
            case 1:
                AiSearchActivity.startBlinkAnimate$lambda$0(this.activity);
                return;
            default:
                AiSearchActivity$mSpeechRecognizerListener$1.onResults$lambda$3(this.activity);
                return;
        }
    }
}
