package com.hihonor.bu_community.adapter

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_net.bean.PostBean

class CommunityPostVoteTopicInvoker : InvokeMethod {
    /**
     * objects[0] goes through Conversions.intValue. The index order must match voteTopic's parameters,
     * and the casts throw on a mismatch.
     */
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as CommunityPostAdapter).voteTopicOriginal(Conversions.intValue(objects[0]), objects[1] as PostBean)
        return null
    }
}
