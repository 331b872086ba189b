/*
 * Callback reporting whether requested permissions were allowed, or which were refused.
 */
package com.hihonor.appmarket.utils.permission;

import java.util.List;

public interface IPermissionListener {
    void onAllowed(boolean isFirstEmpower);

    void onRefused(List<String> list);
}
