/*
 * Copies the "key_bg_color" extra from an intent bundle into a CommunityAssemblyMoreListActivity's
 * bgColor, leaving it unchanged when the bundle or key is absent.
 */
package com.hihonor.bu_community.forum.assmore

import android.os.Bundle

object `CommunityAssemblyMoreListActivity$$Param` {
    /*
    解析参数。
    对应 {@link CommunityAssemblyMoreListActivity#onNewIntentParams()}
     */

    @JvmStatic
    fun inject(target: CommunityAssemblyMoreListActivity, extras: Bundle?) {
        if (extras == null) return
        // Without this check, a missing key would overwrite bgColor with null; a key that is
        // present but holds null still sets null.
        if (extras.containsKey("key_bg_color")) {
            target.bgColor = extras.getString("key_bg_color")
        }
    }
}
