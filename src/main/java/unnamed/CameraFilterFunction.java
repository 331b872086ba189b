/*
 * CameraX camera filter that passes the list it is given to CameraFilters.a when the type code is
 * 0 and to CameraFilters.b otherwise, and returns that call's result.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

public final class CameraFilterFunction implements CameraFilter {
    public final int type;

    public CameraFilterFunction(int type) {
        this.type = type;
    }

    @Override
    public final List filter(List list) {
        switch (this.type) {
            case 0:
                return CameraFilters.a(list);
            default:
                return CameraFilters.b(list);
        }
    }
}
