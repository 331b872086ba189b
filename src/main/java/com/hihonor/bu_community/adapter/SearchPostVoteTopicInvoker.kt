package com.hihonor.bu_community.adapter

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class SearchPostVoteTopicInvoker : InvokeMethod {
    /**
     * objects[0] goes through Conversions.intValue. The index order must match voteTopic's parameters,
     * and the casts throw on a mismatch.
     */
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as SearchPostAdapter).voteTopicOriginal(Conversions.intValue(objects[0]))
        return null
    }
}
