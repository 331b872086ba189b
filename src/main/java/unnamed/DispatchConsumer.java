/*
 * Applies one of ten fixed static actions to each value it is given, keeping no state besides
 * kind. Kind 0 passes a BriefMsgBean to MsgCenterMsgFragment.resetExpandState. Kinds 1 and 2 send
 * end and start events to a speech EventListener. Kinds 3 and up hand a Tag to one of seven Tag
 * methods.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.BriefMsgBean;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgFragment;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.voicekit.SpeechOfflineRecognizerWrapper;

import java.util.function.Consumer;

import org.jsoup.parser.Tag;

public final class DispatchConsumer implements Consumer {
    /**
     * Fixed at construction, so one instance always performs the same action on every value it
     * accepts.
     */
    public final int kind;

    public DispatchConsumer(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                MsgCenterMsgFragment.resetExpandState((BriefMsgBean) obj);
                return;
            case 1:
                SpeechOfflineRecognizerWrapper.dispatchEndEvent((EventListener) obj);
                return;
            case 2:
                SpeechOfflineRecognizerWrapper.dispatchStartEvent((EventListener) obj);
                return;
            case 3:
                Tag.g((Tag) obj);
                return;
            case 4:
                Tag.a((Tag) obj);
                return;
            case 5:
                Tag.h((Tag) obj);
                return;
            case 6:
                Tag.c((Tag) obj);
                return;
            case 7:
                Tag.f((Tag) obj);
                return;
            case 8:
                Tag.e((Tag) obj);
                return;
            // Any kind above 8, or below 0, reaches Tag.d, so the argument must then be a Tag.
            default:
                Tag.d((Tag) obj);
                return;
        }
    }
}
