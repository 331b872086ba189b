/*
 * Routes member card navigation to web pages. Each smart jump first checks whether a suitable
 * installed app version is present. If so, it fires an ACTION_VIEW intent with a custom-scheme
 * Uri. If that check fails or startActivity throws, it falls back to jumpInternalWebPage, which
 * opens the url in the SDK's own WebView with a page type taken from the url path. Growth and
 * rights jumps read the grade url and grade level from CacheSingle.cache.
 */
package com.hihonor.membercard.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.callback.JumpCallback
import com.hihonor.membercard.utils.AppUtil
import com.hihonor.membercard.utils.BaseWebActivityUtil
import com.hihonor.membercard.utils.McLogUtils

object JumpSingle : JumpCallback {
    /**
     * 功能描述：跳转成长页面
     *
     * @param context
     */
    override fun jumpGrowthPage(context: Context) {
        val groupUrl = CacheSingle.cache.gradeLevelUrl
        McLogUtils.d("jumpGrowthPage, groupUrl:$groupUrl")
        // When no grade url is cached, the call does nothing.
        if (!TextUtils.isEmpty(groupUrl)) {
            jumpGrowthPage(context, groupUrl)
        }
    }

    /**
     * 功能描述：跳转成长页面
     *
     * @param context
     * @param url
     */
    override fun jumpGrowthPage(context: Context, url: String) {
        jumpInternalWebPage(context, url)
    }

    /**
     * 功能描述：智能跳转成长页面
     */
    override fun smartJumpGrowthPage(context: Context, url: String) {
        if (AppUtil.isSuitMyHonorVersion(context)) {
            // With the growth page disabled, an empty url is passed, so getSchemeUri builds the
            // Uri without a url parameter. The internal fallback below still gets the original
            // url.
            val growthUrl = if (McSingle.config().enableGrowthPage) url else ""
            if (pullMyHonorWebPage(context, getSchemeUri(growthUrl))) {
                return
            }
        }
        jumpGrowthPage(context, url)
    }

    /**
     * 智能跳转会员页
     */
    override fun smartJumpMemberPage(context: Context, url: String) {
        if (!AppUtil.isSuitMyHonorVersion(context)) {
            jumpInternalWebPage(context, url)
        } else {
            // Newer app versions get the openMemberSdk scheme Uri; versions at or below this
            // threshold get the information Uri routed to a common web activity.
            val uri: Uri = if (AppUtil.getMyHonorVersionCode(context) > 110000266) {
                getSchemeUri(url)
            } else {
                getInformationUri(url)
            }
            if (!pullMyHonorWebPage(context, uri)) {
                jumpInternalWebPage(context, url)
            }
        }
    }

    /**
     * 获取跳转信息外链的Uri
     *
     * @param url
     * @return
     */
    private fun getInformationUri(url: String?): Uri {
        return Uri.parse(
            "honorphoneservice://externalapp/information?url=" + Uri.encode(url) + "&router=/Service/CommonWebActivity"
        )
    }

    /**
     * @DESC 获取url的path
     * @param url
     * @return
     */
    private fun getPath(url: String?): String {
        return try {
            // A null or unparseable url gives "", so jumpInternalWebPage falls back to page type
            // 0.
            Uri.parse(url).path ?: ""
        } catch (e: Throwable) {
            McLogUtils.e(e)
            ""
        }
    }

    /**
     * 获取跳转拉起自营页的Uri
     *
     * @param url
     * @return
     */
    private fun getSchemeUri(url: String?): Uri {
        // url为空时不传递
        val uriStr = if (!TextUtils.isEmpty(url)) {
            "honorphoneservice://dispatchapp/openMemberSdk?url=" + Uri.encode(url)
        } else {
            "honorphoneservice://dispatchapp/openMemberSdk"
        }
        return Uri.parse(uriStr)
    }

    /**
     * 功能描述：获取配置参数
     *
     * @return 配置参数
     */
    @JvmStatic
    fun getWebParam(): McWebParamImpl {
        // Returns a new instance on each call.
        return McWebParamImpl()
    }

    /**
     * 功能描述：自营页拉起
     *
     * @param context
     * @param uri
     */
    private fun pullMyHonorWebPage(context: Context, uri: Uri): Boolean {
        // Any Throwable from building or starting the intent, such as no activity handling the
        // Uri, gives false, so callers fall back to the internal page.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The new-task flag is added only when the service unit is not MYHONOR.
            if (!CacheSingle.isMyHonor()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = uri
            intent.putExtra("openFrom", "memberSDK")
            context.startActivity(intent)
        } catch (t: Throwable) {
            return false
        }
        return true
    }

    fun jumpInternalWebPage(context: Context, url: String) {
        McLogUtils.d("url:$url")
        var pageType = 0
        when (getPath(url)) {
            MEMBER_GRADE_PATH -> {
                McLogUtils.d("会员等级")
                pageType = 72
            }

            PERSONAL_RIGHTS_PATH -> {
                McLogUtils.d("会员权益")
                pageType = 70
            }

            POINTS_MALL_PATH -> {
                McLogUtils.d("积分商城")
            }

            WELFARE_CENTER_PATH -> {
                McLogUtils.d("福利中心")
            }

            else -> {
                McLogUtils.d("不匹配")
            }
        }
        // The title is always passed as "".
        BaseWebActivityUtil.openWithWebView(
            context,
            "",
            url,
            pageType
        )
    }

    /**
     * 功能描述：跳转权益页
     *
     * @param context
     * @param rightUrl
     * @param rightId
     */
    fun jumpRightPage(context: Context, rightUrl: String, rightId: Long) {
        // Parameters are appended with '&', so rightUrl is expected to already have a query, for
        // example "...?a=1" becomes "...?a=1&rightId=5&currentGradeLevel=...".
        jumpInternalWebPage(
            context,
            rightUrl + "&rightId=" + rightId + "&currentGradeLevel=" + CacheSingle.cache.gradeLevel
        )
    }

    /**
     * 福利中心
     *
     * @constant
     */
    private const val WELFARE_CENTER_PATH = "/h5/myHonor/welfare-center/index.html"

    /**
     * 积分商城
     *
     * @constant
     */
    private const val POINTS_MALL_PATH = "/h5/myHonor/points-mall/index.html"

    /**
     * 个人权益
     *
     * @constant
     */
    private const val PERSONAL_RIGHTS_PATH = "/h5/myHonor/personalRights/index.html"

    /**
     * 会员等级
     *
     * @constant
     */
    private const val MEMBER_GRADE_PATH = "/h5/myHonor/memberGrade/index.html"
}
