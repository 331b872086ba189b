/*
 * Stores a target and four untyped arguments for two kinds of deferred call. As a no-argument
 * function it forwards them to analytics helpers. As an access-auth callback it passes them,
 * together with the auth response, to a MmqaAbilityWrapper. Kind selects the helper, and each
 * helper fixes how the target and arguments are cast, so the constructor's argument order must
 * match the chosen kind. apply uses 0 to 2 plus a default; onResult uses 4 and 5 plus a default.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import com.hihonor.hianalytics.hnha.AnalyticsEventHandler;
import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.hnha.HnhaNameUtils;
import com.hihonor.hianalytics.hnha.HnhaTextUtils;
import com.hihonor.hianalytics.threads.ActivityDelayedTask;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.mmqa.request.CommonQaRequest;
import com.hihonor.intelligent.mmqa.request.InferRequest;
import com.hihonor.intelligent.mmqa.request.UploadRequest;
import com.hihonor.intelligent.voicekit.MmqaAbilityWrapper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class IntelliAuthDispatcher implements Function1, IntelliAccessAuthCallback {
    public final int kind;
    public final Object target;
    /**
     * arg1 to arg4 are positional and untyped; their meaning depends entirely on kind.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public IntelliAuthDispatcher(Object target, Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object apply() {
        // Kind 0 handles three Sets and a List. Kind 1 reports a task error with the task, its
        // Executor and the Throwable. Kind 2 applies four strings. Any other value, 3 included,
        // builds a report from strings, a Pair and a JSONObject.
        switch (kind) {
            case 0:
                return AnalyticsEventHandler.handleEventSets((AnalyticsEventHandler) target, (Set) arg1, (Set) arg2, (Set) arg3, (List) arg4);
            case 1:
                return HnhaTextUtils.reportTaskError((String) target, (String) arg1, (ActivityDelayedTask) arg2, (Executor) arg3, (Throwable) arg4);
            case 2:
                return HnhaNameUtils.applyValues((HnhaNameUtils) target, (String) arg1, (String) arg2, (String) arg3, (String) arg4);
            default:
                return AnalyticsReporter.buildReport((String) target, (String) arg1, (Pair) arg2, (JSONObject) arg3, (String) arg4);
        }
    }

    @Override
    public final void onResult(IntelligentAccessAuthResp p0) {
        // Kind 4 resumes an InferRequest, 5 a CommonQaRequest, and any other value an
        // UploadRequest. An instance built for apply with kind 0 to 3 would take the upload branch
        // here, and arg1 must be the matching request type or the cast fails before the wrapper
        // sees the response.
        switch (kind) {
            case 4:
                MmqaAbilityWrapper.onInferAuthResult((MmqaAbilityWrapper) target, (InferRequest) arg1, (Bundle) arg2, (EventListener) arg3, (String) arg4, p0);
                break;
            case 5:
                MmqaAbilityWrapper.onCommonQaAuthResult((MmqaAbilityWrapper) target, (CommonQaRequest) arg1, (Bundle) arg2, (EventListener) arg3, (String) arg4, p0);
                break;
            default:
                MmqaAbilityWrapper.onUploadAuthResult((MmqaAbilityWrapper) target, (UploadRequest) arg1, (Bundle) arg2, (EventListener) arg3, (String) arg4, p0);
                break;
        }
    }
}
