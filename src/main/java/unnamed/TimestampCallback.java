/*
 * Implements five unrelated single-method interfaces around one captured long. The same small
 * object can act as a position supplier, a bandwidth sample eviction test, a payment success or
 * failure listener, or an analytics function. Each method forwards the long, plus any incoming
 * argument, to a static method, and the class keeps no other state.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import com.hihonor.gamecenter.bu_base.uitls.PaymentHelper;
import com.hihonor.hianalytics.hnha.u2;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.IsEnvReadyResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;

import java.util.Deque;

public final class TimestampCallback implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, OnSuccessListener, OnFailureListener, Function1 {
    /**
     * Set at construction and never changed, so every interface method reads this same value.
     */
    public final long value;

    public TimestampCallback(long value) {
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Passes the value to u2.p and returns its result.
        return u2.p(this.value);
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        // The result comes only from the captured value, because no player state is read here.
        return SimpleBasePlayer.PositionSupplier.b(this.value);
    }

    @Override // com.hihonor.iap.sdk.tasks.OnFailureListener
    public final void onFailure(ApiException apiException) {
        // The failure is forwarded together with the captured value.
        PaymentHelper.onEnvReadyFailure(this.value, apiException);
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public final boolean shouldEvictSample(Deque deque) {
        // Each call sees the deque as it is at that moment, while the captured long stays the same
        // for every call.
        return SlidingWeightedAverageBandwidthStatistic.b(this.value, deque);
    }

    @Override // com.hihonor.iap.sdk.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The result is cast to IsEnvReadyResult, so any other payload type throws
        // ClassCastException.
        PaymentHelper.onEnvReadySuccess(this.value, (IsEnvReadyResult) obj);
    }
}
