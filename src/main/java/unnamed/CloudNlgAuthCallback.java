/*
 * Passes an authorization result from IntelliAccessAuthCallback to one of three static handlers on
 * CloudNlgAbilityImpl, chosen by the kind fixed at construction. Each call hands over the ability
 * instance, the AtomicReference and CountDownLatch given to the constructor, and the response. The
 * reference and latch are passed on unchanged, so the code that created this callback and the
 * chosen handler work on the same two objects.
 */
package unnamed;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.kit.ability.nlg.impl.CloudNlgAbilityImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class CloudNlgAuthCallback implements IntelliAccessAuthCallback {
    public final int kind;
    public final CloudNlgAbilityImpl ability;
    public final AtomicReference resultRef;
    public final CountDownLatch latch;

    public CloudNlgAuthCallback(CloudNlgAbilityImpl cloudNlgAbilityImpl, AtomicReference atomicReference, CountDownLatch countDownLatch, int kind) {
        this.kind = kind;
        this.ability = cloudNlgAbilityImpl;
        this.resultRef = atomicReference;
        this.latch = countDownLatch;
    }

    @Override
    public final void onResult(IntelligentAccessAuthResp intelligentAccessAuthResp) {
        int kind = this.kind;
        CloudNlgAbilityImpl cloudNlgAbilityImpl = this.ability;
        CountDownLatch countDownLatch = this.latch;
        AtomicReference atomicReference = this.resultRef;
        // Kind 0 goes to c and kind 1 goes to b. Any other value, negative ones included, falls to
        // a; for example, kind 7 runs a.
        switch (kind) {
            case 0:
                CloudNlgAbilityImpl.c(cloudNlgAbilityImpl, atomicReference, countDownLatch, intelligentAccessAuthResp);
                return;
            case 1:
                CloudNlgAbilityImpl.b(cloudNlgAbilityImpl, atomicReference, countDownLatch, intelligentAccessAuthResp);
                return;
            default:
                CloudNlgAbilityImpl.a(cloudNlgAbilityImpl, atomicReference, countDownLatch, intelligentAccessAuthResp);
                return;
        }
    }
}
