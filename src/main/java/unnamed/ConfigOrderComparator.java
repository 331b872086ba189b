/*
 * Comparator whose ordering comes from a helper chosen at construction. Kind 0 treats the target
 * as a SurfaceSorter and compares session output configs with it. Any other kind treats the target
 * as a Kotlin two-argument function and passes it to ForumListHelper.compareWithFunction.
 */
package unnamed;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import com.hihonor.bu_community.util.ForumListHelper;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ConfigOrderComparator implements Comparator {
    public final int kind;
    public final Object target;

    public ConfigOrderComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) target, (SessionConfig.OutputConfig) first, (SessionConfig.OutputConfig) second);
            default:
                return ForumListHelper.compareWithFunction((Function2) target, first, second);
        }
    }
}
