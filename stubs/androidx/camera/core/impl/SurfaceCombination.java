/* Stand-in for CameraX's surface combination (androidx.camera.core.impl), which no registry
 * serves: an ordered list of surface configs. */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceCombination {
    private final List<SurfaceConfig> mConfigs = new ArrayList<>();

    public boolean addSurfaceConfig(SurfaceConfig config) {
        return mConfigs.add(config);
    }

    public List<SurfaceConfig> getSurfaceConfigList() {
        return mConfigs;
    }
}
