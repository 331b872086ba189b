/*
 * Adapts one object to three callback interfaces by forwarding each callback to a static handler
 * picked by the kind code, passing along the stored target and arg with the callback's own
 * argument. All three fields are final and set only in the constructor, so an instance always
 * routes the same way; which method fires depends on where the instance was registered. get() and
 * onResult() switch on kind, while onScreenInit() ignores it. Each branch casts target and arg to
 * the types its handler expects, so a kind must be paired with matching objects or a
 * ClassCastException is thrown when the callback runs.
 */
package unnamed;

import android.app.Activity;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.voicekit.DeleteTranslationWrapper;
import com.hihonor.intelligent.voicekit.PictureTranslationWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerWrapper;
import com.hihonor.intelligent.voicekit.SpeechTranslationWrapper;
import com.hihonor.intelligent.voicekit.SpeechWithDetectRecognizerWrapper;
import com.hihonor.intelligent.voicekit.TextTranslationWrapper;
import com.hihonor.membercard.utils.AndroidUtil;
import com.hihonor.membercard.utils.ToolsUtil;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class AccessCallbackHandler implements IntelliAccessAuthCallback, ToolsUtil.ScreenInitCallback, IOSupplier {
    /**
     * get() tests only the value 7, and onResult() tests 0 to 4; every other value falls to the
     * default branch of each method.
     */
    public final int kind;
    /**
     * Receiver handed to the chosen handler: an IOFunction for get(), an Activity for
     * onScreenInit(), or one of the translation or recognizer wrappers for onResult().
     */
    public final Object target;
    public final Object arg;

    public AccessCallbackHandler(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() {
        int kind = this.kind;
        Object arg = this.arg;
        // The cast comes before the switch, so both branches need target to be an IOFunction; only
        // the expected type of arg differs between them.
        IOFunction iOFunction = (IOFunction) this.target;
        switch (kind) {
            case 7:
                return IOFunction.d(iOFunction, (Supplier) arg);
            default:
                return IOFunction.i(iOFunction, (IOSupplier) arg);
        }
    }

    @Override // com.hihonor.membercard.utils.ToolsUtil.ScreenInitCallback
    public final void onScreenInit(int i) {
        // Ignores kind: target must be an Activity and arg an int array, and the screen value i is
        // passed through unchanged.
        AndroidUtil.handleScreenInit((Activity) this.target, (int[]) this.arg, i);
    }

    @Override // com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback
    public final void onResult(IntelligentAccessAuthResp intelligentAccessAuthResp) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                DeleteTranslationWrapper.onAuthResult((DeleteTranslationWrapper) target, (EventListener) arg, intelligentAccessAuthResp);
                return;
            case 1:
                PictureTranslationWrapper.onAuthResult((PictureTranslationWrapper) target, (EventListener) arg, intelligentAccessAuthResp);
                return;
            case 2:
                SpeechRecognizerWrapper.onAuthResult((SpeechRecognizerWrapper) target, (EventListener) arg, intelligentAccessAuthResp);
                return;
            case 3:
                SpeechTranslationWrapper.onAuthResult((SpeechTranslationWrapper) target, (EventListener) arg, intelligentAccessAuthResp);
                return;
            case 4:
                SpeechWithDetectRecognizerWrapper.onAuthResult((SpeechWithDetectRecognizerWrapper) target, (EventListener) arg, intelligentAccessAuthResp);
                return;
            // Kind 5 and any value outside 0 to 4 land here, so an unexpected code is handled as a
            // text translation result instead of being rejected.
            default:
                TextTranslationWrapper.onAuthResult((TextTranslationWrapper) target, (EventListener) arg, intelligentAccessAuthResp);
                return;
        }
    }
}
