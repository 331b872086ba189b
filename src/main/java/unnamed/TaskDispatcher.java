/*
 * Serves three callback interfaces with one class, each method reading the same three Object
 * fields under a role chosen by selector. onCancel passes target, value and key to
 * FragmentTransitionSupport.a regardless of selector. apply runs an HnhaInstance or HnhaTextUtils
 * task. onResult delivers an authorisation response to one of five voice and translation wrappers.
 * Each constructor sets the selector that its matching method expects.
 */
package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.hihonor.hianalytics.hnha.HnhaInstance;
import com.hihonor.hianalytics.hnha.HnhaTextUtils;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.threads.TaskExecutor;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.translate.request.DetectRequest;
import com.hihonor.intelligent.translate.request.PictureTranslateRequest;
import com.hihonor.intelligent.voicekit.PictureTranslationWrapper;
import com.hihonor.intelligent.voicekit.SpeechOfflineRecognizerWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerMultiWrapper;
import com.hihonor.intelligent.voicekit.SpeechSynthesizerWrapper;
import com.hihonor.intelligent.voicekit.TextTranslationWrapper;

import java.util.List;
import java.util.Map;

public final class TaskDispatcher implements CancellationSignal.OnCancelListener, Function1, IntelliAccessAuthCallback {
    /**
     * 0 is set by the transition constructor, 1 to 3 select HnhaInstance variants, 4 is set by the
     * named-task constructor, and 5 to 9 select auth-result handlers.
     */
    public final int selector;
    public final Object target;
    public final Object value;
    public final Object key;

    /**
     * The general constructor takes target, key, value; the two specialised ones take their
     * arguments in other orders, so match each call to the fields, not to position.
     */
    public TaskDispatcher(Object target, Object key, Object value, int selector) {
        this.selector = selector;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    /**
     * Used for cancellation: the two Runnables and the Transition are passed on by onCancel in
     * target, value, key order.
     */
    public TaskDispatcher(Runnable target, Transition value, Runnable key) {
        this.selector = 0;
        this.target = target;
        this.value = value;
        this.key = key;
    }

    /**
     * Selector 4 is never matched explicitly in apply, so this instance reaches the default
     * runNamedTask branch.
     */
    public TaskDispatcher(String key, TaskExecutor value, Runnable target) {
        this.selector = 4;
        this.key = key;
        this.value = value;
        this.target = target;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public Object apply() {
        int selector = this.selector;
        Object target = this.target;
        Object value = this.value;
        Object key = this.key;
        // Any selector other than 1, 2 or 3 falls to the default. For example, 4 from the
        // named-task constructor calls runNamedTask(key, value, target).
        switch (selector) {
            case 1:
                return HnhaInstance.runWithMap((HnhaInstance) target, (String) key, (Map) value);
            case 2:
                // The three HnhaInstance cases differ only in the type of value: a Map, a String
                // or a List.
                return HnhaInstance.runWithString((HnhaInstance) target, (String) key, (String) value);
            case 3:
                return HnhaInstance.runWithList((HnhaInstance) target, (String) key, (List) value);
            default:
                return HnhaTextUtils.runNamedTask((String) key, (TaskExecutor) value, (Runnable) target);
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // The selector is not read here. The fields are cast to the types the cancellation
        // constructor stores.
        FragmentTransitionSupport.a((Runnable) this.target, (Transition) this.value, (Runnable) this.key);
    }

    @Override // com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback
    public void onResult(IntelligentAccessAuthResp authResp) {
        int selector = this.selector;
        Object value = this.value;
        Object key = this.key;
        Object target = this.target;
        // 5 to 8 are matched explicitly, and 9 or any other value goes to the text-translation
        // detect handler.
        switch (selector) {
            case 5:
                // Only this case and the default pass a request object as key. The others pass a
                // String.
                PictureTranslationWrapper.onPictureTranslateAuthResult((PictureTranslationWrapper) target, (PictureTranslateRequest) key, (EventListener) value, authResp);
                return;
            case 6:
                SpeechOfflineRecognizerWrapper.onOfflineRecognizeAuthResult((SpeechOfflineRecognizerWrapper) target, (String) key, (EventListener) value, authResp);
                return;
            case 7:
                SpeechRecognizerMultiWrapper.onMultiRecognizeAuthResult((SpeechRecognizerMultiWrapper) target, (String) key, (EventListener) value, authResp);
                return;
            case 8:
                SpeechSynthesizerWrapper.onSynthesizeAuthResult((SpeechSynthesizerWrapper) target, (String) key, (EventListener) value, authResp);
                return;
            default:
                TextTranslationWrapper.onDetectAuthResult((TextTranslationWrapper) target, (DetectRequest) key, (EventListener) value, authResp);
                return;
        }
    }
}
