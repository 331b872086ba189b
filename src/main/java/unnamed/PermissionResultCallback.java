/*
 * An ActivityResultCallback that passes a permission request result to the stored Permissions
 * object. The result is cast to Map for multi-permission results or to Boolean for a single one.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.hihonor.mh.delegate.permission.Permissions;

import java.util.Map;

// Результат запроса разрешений: чётные kind — набор разрешений (Map), нечётные — одно (Boolean).
public final class PermissionResultCallback implements ActivityResultCallback {

    /**
     * Only 0 and 2 take the Map branch; 1 and every other value, such as 3, 4 or -1, take the
     * Boolean branch.
     */
    public final int kind;
    public final Permissions permissions;

    public PermissionResultCallback(Permissions permissions, int kind) {
        this.kind = kind;
        this.permissions = permissions;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // Raw Map cast; entry types are not checked here.
                Permissions.dispatchMultipleResult(permissions, (Map) result);
                return;
            case 1:
                Permissions.dispatchSingleResult(permissions, (Boolean) result);
                return;
            case 2:
                Permissions.dispatchMultipleResult(permissions, (Map) result);
                return;
            default:
                Permissions.dispatchSingleResult(permissions, (Boolean) result);
                return;
        }
    }
}
