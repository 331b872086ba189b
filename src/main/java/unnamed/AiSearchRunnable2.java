/*
 * Holds an int and an AiSearchActivity so that one of two activity actions can be posted and run
 * later; each action receives both stored values.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_ai.AiSearchActivity$mSpeechSpeakListener$1;

public final class AiSearchRunnable2 implements Runnable {
    public final int kind;
    public final AiSearchActivity activity;
    public final int value;

    /**
     * Parameter order picks the action: the value-first form sets kind 1, which runs the speech
     * listener's speak-state handler.
     */
    public AiSearchRunnable2(int value, AiSearchActivity activity) {
        kind = 1;
        this.value = value;
        this.activity = activity;
    }

    /**
     * The activity-first form sets kind 0, which calls scrollToPositionLater with the stored
     * value.
     */
    public AiSearchRunnable2(AiSearchActivity activity, int value) {
        kind = 0;
        this.activity = activity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                AiSearchActivity.scrollToPositionLater(value, activity);
                break;
            default:
                AiSearchActivity$mSpeechSpeakListener$1.handleSpeakState(value, activity);
                break;
        }
    }
}
