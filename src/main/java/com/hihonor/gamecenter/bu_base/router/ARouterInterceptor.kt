/*
 * Registers an ARouter interceptor at priority 8 that stops any navigation whose postcard tag
 * reads "tag_interrupt_jump" and passes every other postcard on unchanged.
 */
package com.hihonor.gamecenter.bu_base.router

import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(priority = 8)
class ARouterInterceptor : IInterceptor {
    override fun init(context: Context) {}

    /**
     * The tag is compared through its toString form, so any tag object printing the marker
     * interrupts, while a null tag always continues.
     */
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        //interrupt_jump
        if (postcard.tag != null && TextUtils.equals(postcard.tag.toString(),
                "tag_interrupt_jump")) {
            //如果要这里中断，那么必须要自己处理跳转事件，否则会无法继续往下走
            callback.onInterrupt(null)

        } else {
            callback.onContinue(postcard)
        }
    }

    companion object {}
}
