package com.hihonor.bu_community.forum.activity

import android.view.View
import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_net.bean.PostCommentBean

class VoteCommentInvoker : InvokeMethod {
    /**
     * objects[1] goes through Conversions.intValue. The index order must match voteComment's parameters,
     * and the casts throw on a mismatch.
     */
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as PostDetailActivity).voteCommentOriginal(
            objects[0] as PostCommentBean,
            Conversions.intValue(objects[1]),
            objects[2] as View
        )
        return null
    }
}
