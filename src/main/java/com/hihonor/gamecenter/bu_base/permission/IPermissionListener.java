/*
 * Two-branch permission callback: allowed with a first-time flag, or refused with the refused
 * permission names.
 */
package com.hihonor.gamecenter.bu_base.permission;

import java.util.List;

public interface IPermissionListener {
    void onAllowed(boolean isFirstTime);

    void onRefused(List<String> refusedPemissions);
}
