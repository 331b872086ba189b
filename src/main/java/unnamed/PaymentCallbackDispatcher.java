/*
 * One class implementing four unrelated callback interfaces, each pairing the stored target with
 * the stored long. The four roles are a media3 bandwidth-sample eviction test, IAP success and
 * failure listeners, and a hianalytics Function1 whose apply switches on kind. The interface
 * through which an instance is used decides how target is cast. The target must therefore suit the
 * role the instance is handed to.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.IsEnvReadyResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;

import java.util.Deque;

import kotlin.jvm.functions.Function0;

public final  class PaymentCallbackDispatcher implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, OnSuccessListener, OnFailureListener, Function1 {
    public final  Object target;
    /**
     * Passed unchanged to every delegate below, before or after target as each delegate's
     * signature requires.
     */
    public final  long amount;
    public final  int kind;

    /**
     * The two constructors differ only in parameter order, accepting (long, Object) or (Object,
     * long), and both fill the same three fields.
     */
    public PaymentCallbackDispatcher(long amount, Object target, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.target = target;
    }

    public PaymentCallbackDispatcher(Object target, long amount, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.amount, (Clock) this.target, deque);
    }

    @Override
    public final void onFailure(ApiException apiException) {
        // Failure path: requires target to be a PaymentFragment and forwards the ApiException
        // along with the stored long.
        PaymentFragment paymentFragment = (PaymentFragment) this.target;
        PaymentFragment.c(this.amount, paymentFragment, apiException);
    }

    @Override
    public final void onSuccess(Object result) {
        // Success path: here target must be a Function0 instead, and the result is cast to
        // IsEnvReadyResult before being passed on.
        Function0 function0 = (Function0) this.target;
        PaymentFragment.i(this.amount, function0, (IsEnvReadyResult) result);
    }

    @Override
    public final Object apply() {
        int kind = this.kind;
        long amount = this.amount;
        Object target = this.target;
        // Only kinds 3 to 7 have their own branch. Any other value, including 0 to 2, falls to
        // w2.m, so an instance meant for that branch may carry any kind outside 3 to 7.
        switch (kind) {
            case 3:
                return com.hihonor.hianalytics.hnha.c3.i((com.hihonor.hianalytics.hnha.c3) target, amount);
            case 4:
                return com.hihonor.hianalytics.hnha.e3.d((com.hihonor.hianalytics.hnha.e3) target, amount);
            case 5:
                return com.hihonor.hianalytics.hnha.f3.c((com.hihonor.hianalytics.hnha.f3) target, amount);
            case 6:
                return com.hihonor.hianalytics.hnha.h3.o((com.hihonor.hianalytics.hnha.h3) target, amount);
            case 7:
                // Kind 7 is the only branch where target is a String and the long comes first.
                return com.hihonor.hianalytics.hnha.u2.l(amount, (String) target);
            default:
                return com.hihonor.hianalytics.hnha.w2.m((com.hihonor.hianalytics.hnha.w2) target, amount);
        }
    }
}
