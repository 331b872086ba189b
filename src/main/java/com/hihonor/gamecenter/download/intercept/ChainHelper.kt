/*
 * Holds an ordered interceptor list built through Builder and starts a run by giving the task to a
 * chain at index 0; each interceptor decides whether to continue.
 */
package com.hihonor.gamecenter.download.intercept

import com.hihonor.gamecenter.download.task.DownloadTask

class ChainHelper(builder: Builder) {

    var interceptorList: List<BaseInterceptor>? = builder.interceptorList


    class Builder {

        var interceptorList: MutableList<BaseInterceptor>? = ArrayList()

        fun addInterceptor(interceptor: BaseInterceptor): Builder {
            interceptorList?.add(interceptor)
            return this
        }

        fun build(): ChainHelper {
            return ChainHelper(this)
        }
    }

    suspend fun  execute(task: DownloadTask) {
        DefaultChain(this, 0, task).proceed(task)
    }


}
