/*
 * Casts aop to PostDetailActivity and calls followPostAuthorOriginal with the first two arguments
 * as CommunityUserInfoResp and View; a wrong type or order throws ClassCastException, and the
 * result is always null.
 */
package com.hihonor.bu_community.forum.activity

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp

class FollowPostAuthorInvoker : InvokeMethod {
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as PostDetailActivity).followPostAuthorOriginal(
            objects[0] as CommunityUserInfoResp,
            objects[1] as View
        )
        return null
    }
}
