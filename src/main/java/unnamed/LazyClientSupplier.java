/*
 * No-argument Kotlin function that builds a value from a captured target object and int when
 * invoked. The type fixed at construction decides how target is read: as an AdDbManager in one
 * case and as a String in the other, so the caller must match target to the type.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ad.db.AdDbManager;
import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies a value; {@code type} picks the factory.
 */
public final class LazyClientSupplier implements Function0 {
    public final int type;
    public final Object target;
    public final int value;

    public LazyClientSupplier(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        int value = this.value;
        Object target = this.target;
        switch (type) {
            case 0:
                return AdDbManager.buildDeleteRequest((AdDbManager) target, value);
            default:
                return GameAssistantClient.createClient(value, (String) target);
        }
    }
}
