/*
 * Exposes content-tag operations as static calls over a shared network API. init must run first:
 * it keeps the context weakly, sets up the network layer and device data, and, if the stored clear
 * flag says the last clear did not finish, resends a clear for the stored uid and udId. Each
 * request runs inside asyncCall, whose first lambda receives the error and whose second performs
 * the call and reports to the callback. clearContentTag saves its outcome through saveClearFlag,
 * which is what the next init reads.
 */
package com.hihonor.hm.content.tag

import android.content.Context
import com.hihonor.hm.content.tag.async.ContentTagReqCallback
import com.hihonor.hm.content.tag.async.ErrorResponse
import com.hihonor.hm.content.tag.bean.BaseResult
import com.hihonor.hm.content.tag.bean.ContentTagsResult
import com.hihonor.hm.content.tag.bean.GetContentTagReq
import com.hihonor.hm.content.tag.info.BindID
import com.hihonor.hm.content.tag.ktx.asyncCall
import com.hihonor.hm.content.tag.network.NetworkManager
import com.hihonor.hm.content.tag.utils.FileReaderUtlis
import com.hihonor.hm.content.tag.utils.TagCacheUtils
import com.hihonor.hm.plugin.service.log.CTLogger
import java.lang.ref.WeakReference

object ContentTagService {
    val TAG: String = this::class.java.simpleName
    private var ctxReference: WeakReference<Context>? = null

    private var defEnv: Env = Env.PRO

    @JvmStatic
    fun init(context: Context, env: Env = defEnv) {
        this.ctxReference = WeakReference(context)
        NetworkManager.getInstance().init(context, env)
        FileReaderUtlis.initHonorDevs(context)
        val isClear = TagCacheUtils.getClearFlag(context)
        if (!isClear) {
            // A stored uid and a stored udId each trigger a separate clear; oaId is sent only with
            // udId.
            TagCacheUtils.getBindIdFlag(context)?.let { bindIDFlag ->
                bindIDFlag.uid?.takeIf { it.isNotBlank() }?.let {
                    clearContentTag(BindID(null, null, it))
                }
                bindIDFlag.udId?.takeIf { it.isNotBlank() }?.let {
                    clearContentTag(BindID(it, bindIDFlag.oaId, null))
                }
            }
        }
    }

    @JvmStatic
    fun setEnvType(type: Int) {
        // Only 1 selects SIT; 2 and every other value, such as 0, select PRO.
        this.defEnv = when (type) {
            1 -> Env.SIT
            2 -> Env.PRO
            else -> Env.PRO
        }
    }

    @JvmStatic
    fun setPackageName(packageName: String) {
        NetworkManager.getInstance().setPackageName(packageName)
    }

    @JvmStatic
    fun setBindID(bindID: BindID) {
        NetworkManager.getInstance().setBindID(bindID)
    }

    @JvmStatic
    fun updateContentTag(deleteIds: IntArray, callback: ContentTagReqCallback<BaseResult>) {
        asyncCall({
            callback.onFailed(it)
        }, {
            val req = GetContentTagReq(deleteIds)
            val res = NetworkManager.apiService.updateContentTag(req)
            callback.onSuccess(res)
        })
    }

    @JvmStatic
    fun clearContentTag(bindID: BindID, callback: ContentTagReqCallback<BaseResult>? = null) {
        asyncCall({
            callback?.onFailed(it)
            CTLogger.w(TAG,"clear tag fail")
            // Recording false here makes the next init retry the clear.
            saveClearFlag(bindID, false)
        }, {
            val res = NetworkManager.apiService.clearContentTag(bindID.udId, bindID.oaId, bindID.uid)
            callback?.onSuccess(res)
            CTLogger.w(TAG,"clear tag success")
            saveClearFlag(bindID, true)
        })
    }

    @JvmStatic
    fun getContentTag(callback: ContentTagReqCallback<ContentTagsResult>) {
        asyncCall({
           callback.onFailed(it)
        }, {
            val res = NetworkManager.apiService.queryContentTag()
            callback.onSuccess(res)
        })
    }

    /**
     * 存储或更新清空标志
     * @param bindID BindID
     * @param isClear 是否有清空 true表示已清空 false表示未清空
     */
    private fun saveClearFlag(bindID: BindID, isClear: Boolean) {
        // Skips saving, with a log, once the weakly held context has been collected.
        ctxReference?.get() ?: return CTLogger.i(TAG, "saveClearFlag, ctx is null")
        // Errors from the cache layer are logged rather than passed to the caller.
        try {
            TagCacheUtils.saveClearFlag(ctxReference?.get()!!, bindID, isClear)
        } catch (e : Exception){
            CTLogger.e(TAG, "saveClearFlag failed: $e")
        }
    }

}
