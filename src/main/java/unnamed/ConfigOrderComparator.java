package unnamed;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import com.hihonor.bu_community.util.ForumListHelper;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * The target is a SurfaceSorter for kind 0, which orders OutputConfigs. For any other kind it is a
 * Function2 that ForumListHelper uses to compare the two elements.
 */
public final class ConfigOrderComparator implements Comparator {
    public final int kind;
    public final Object target;

    public ConfigOrderComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) obj3, (SessionConfig.OutputConfig) obj, (SessionConfig.OutputConfig) obj2);
            default:
                return ForumListHelper.compareWithFunction((Function2) obj3, obj, obj2);
        }
    }
}
