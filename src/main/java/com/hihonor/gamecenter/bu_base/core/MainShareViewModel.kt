/*
 * Shared view model that main-screen fragments use to pass UI state to each other: each setter
 * writes one MutableLiveData, and observers react to tab style, navigation and window colors,
 * float ball animation commands, tab switches and report parameters. Page and capsule lookups read
 * only what saveMainPageInfo stored last, so they return null until it has been called. Most
 * setters assign value directly, which LiveData allows only on the main thread; setTopViewImageUrl
 * posts instead. The tab container helpers change the fragment's view and then publish a matching
 * ContentStyle so observers can choose light or dark content.
 */
package com.hihonor.gamecenter.bu_base.core

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.Capsule
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseFragment
import com.hihonor.gamecenter.bu_base.mvvm.repository.EmptyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.MiscHelperUtils

class MainShareViewModel(application: Application) : BaseDataViewModel<EmptyRepository>(application) {
    /**
     * Carries START or END commands for the float ball animation; the NPS variant on the next line
     * is a separate channel driven the same way.
     */
    var floatBallAnimModelLiveData = MutableLiveData<AnimaModel>()
    var floatBallNpsAnimModelLiveData = MutableLiveData<AnimaModel>()
    /**
     * Written by setContentStyle and by all three tab background helpers;
     * circleContentStyleLiveData is written only by setCircleContentStyle.
     */
    var tabContentStyleLiveData = MutableLiveData<ContentStyle>()
    var circleContentStyleLiveData = MutableLiveData<ContentStyle>()
    var topViewImageUrlLiveData = MutableLiveData<String>()
    var topNavTabChangeLiveData = MutableLiveData<Int>()
    /**
     * Holds the index of the navigation tab whose sub page should load lazily.
     */
    var comSubLazyLoadLiveData = MutableLiveData<Int>()
    //通知栏权限状态
    var sysNotifyPermissionLiveData = MutableLiveData<Boolean>()
    var gameSpaceLiveData = MutableLiveData<Boolean>()
    var mineFragmentVisibleLiveData = MutableLiveData<Boolean>()
    var navBackgroundColorLiveData = MutableLiveData<Int>()
    var welfareCenterTopBarColorLiveData = MutableLiveData<ImmersiveWelfareCenterTopBarStyle>()
    var windowBackgroundColorLiveData = MutableLiveData<Int>()
    var shareReportPageParamLiveData = MutableLiveData<ReportPageParamBean>()
    var pageSwitchIdLiveData = MutableLiveData<Int>()

    /**
     * Paints the colour as the tab container's foreground, leaving its background untouched, and
     * derives dark content from that colour itself. Nothing is changed on the view if the fragment
     * has no view yet, but the style is still published.
     */
    fun setTabViewBackground(fragment: Fragment, tabContainerBackground: Int, pageId: Int) {
        val tabView = fragment.view?.findViewById<View>(R.id.tab_container)
        tabView?.foreground = ColorDrawable(tabContainerBackground)
        setContentStyle(
            isDarkColor = ColorUtils.isDarkColor(tabContainerBackground),
            pageId = pageId,
            isImmersivePage = (fragment as? BaseFragment<*>)?.isImmersivePage ?: false
        )
    }

    /**
     * Bundles the four flags into one value so observers receive head colour, tab change and
     * visibility together in one update.
     */
    fun setWelfareCenterTopBarColorLiveData(
        isImmersiveHead: Boolean,
        immersiveHeadColorDrawable: Drawable,
        changeTab: Boolean,
        pageVisible: Boolean = false,
    ) {
        welfareCenterTopBarColorLiveData.value = ImmersiveWelfareCenterTopBarStyle(
            isImmersiveHead,
            immersiveHeadColorDrawable,
            changeTab,
            pageVisible
        )
    }

    /**
     * A drawable has no single colour to test, so darkness here follows the system dark mode
     * instead of the painted content.
     */
    fun setTabViewBackground(fragment: Fragment, drawable: Drawable, pageId: Int) {
        val tabView = fragment.view?.findViewById<View>(R.id.tab_container)
        tabView?.foreground = drawable
        val isImmersivePage = (fragment as? BaseFragment<*>)?.isImmersivePage ?: false
        setContentStyle(ImmersionBarHelper.isDarkMode(AppContext.appContext), pageId, isImmersivePage)
    }

    /**
     * Changes the bean in place and returns it. For the listed page types a null subMenu becomes
     * an empty list, and only an empty list gets a copy of the page itself at index 0; a list that
     * already has entries is left as is. Because the list is no longer empty afterwards, calling
     * this again for the same bean does not add a second copy.
     */
    private fun transferPageInfo(pageInfo: PageInfoBean): PageInfoBean {
        when (pageInfo.pageType) {
            ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_NEWS.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code,
            ReportHomePageType.PAGE_TYPE_CLASSIFY.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_POST_LIST.code,
            ReportHomePageType.PAGE_TYPE_H5.code,
            ReportHomePageType.PAGE_TYPE_MINI_GAME.code,
            ReportHomePageType.PAGE_TYPE_COMMUNITY_CIRCLE.code -> {
                //部分subMenulist不会返回自身，需要手动添加>-<
                if (pageInfo.subMenu == null) {
                    pageInfo.subMenu = CopyOnWriteArrayList()
                }
                val selfSubMenu = SubMenuBean().apply {
                    pageType = pageInfo.pageType
                    pageId = pageInfo.pageId
                    pageName = pageInfo.pageName
                    locationId = pageInfo.locationId
                    externalRes = pageInfo.externalRes
                    extraData = pageInfo.extraData
                }
                if (pageInfo.subMenu.isNullOrEmpty()) {
                    pageInfo.subMenu?.add(0, selfSubMenu)
                }
            }
            else -> {}
        }
        return pageInfo
    }

    /**
     * Both stored references are replaced wholesale on every save; no copy is taken, so later
     * changes by the caller show through.
     */
    private var mPageInfoList: List<PageInfoBean>? = null
    private var mCapsules: Array<Capsule>? = null

    fun saveMainPageInfo(pageList: List<PageInfoBean>?, capsules: Array<Capsule>?) {
        this.mPageInfoList = pageList
        this.mCapsules = capsules
    }
    /**
     * Compares by string form: pageId 12 matches a capsule whose pageId is "12". A capsule with a
     * null pageId becomes "", which no Int string can equal. The first match in array order wins;
     * null input or no saved capsules gives null.
     */
    fun findCapsuleInfoByPageId(pageId: Int?): Capsule? {
        if (pageId == null) {
            return null
        }
        mCapsules?.forEach {
            if (pageId.toString() == it.pageId.orEmpty()) {
                return it
            }
        }
        return null
    }

    /**
     * An index outside the saved list gives null through getOrNull instead of throwing; a found
     * page passes through transferPageInfo before it is returned.
     */
    fun findPageInfoByIndex(index: Int): PageInfoBean? {
        if (mPageInfoList != null) {
            return mPageInfoList?.getOrNull(index)?.let { transferPageInfo(it) }
        }
        return null
    }

    fun comSubLazyLoad(navIndex: Int) {
        MiscHelperUtils.logDebugInt("comSubLazyLoad navIndex:", navIndex, TAG)
        comSubLazyLoadLiveData.value = navIndex
    }

    fun topNavTabChange(navIndex: Int) {
        topNavTabChangeLiveData.value = navIndex
    }

    fun setCircleContentStyle(isDarkColor: Boolean, pageId: Int, isImmersivePage: Boolean = false) {
        circleContentStyleLiveData.value = ContentStyle(isDarkColor, pageId, isImmersivePage)
    }

    fun setContentStyle(isDarkColor: Boolean, pageId: Int, isImmersivePage: Boolean = false) {
        tabContentStyleLiveData.value = ContentStyle(isDarkColor, pageId, isImmersivePage)
    }

    fun setTopViewImageUrl(imgUrl: String) {
        // postValue lets this be called from a background thread; rapid posts before the main
        // thread runs may collapse into the last value.
        topViewImageUrlLiveData.postValue(imgUrl)
    }

    fun startFloatBallAnim() {
        floatBallAnimModelLiveData.value = AnimaModel.START
    }

    fun endFloatBallAnim() {
        floatBallAnimModelLiveData.value = AnimaModel.END
    }

    fun startFloatBallNpsAnim() {
        floatBallNpsAnimModelLiveData.value = AnimaModel.START
    }

    fun endFloatBallNpsAnim() {
        floatBallNpsAnimModelLiveData.value = AnimaModel.END
    }


    fun setGameSpace(gameSpace: Boolean) {
        gameSpaceLiveData.value = gameSpace
    }

    fun mineFragmentVisible(visible: Boolean) {
        mineFragmentVisibleLiveData.value = visible
    }

    /**
     * Devices with blur enabled get a transparent bar so the blur shows through; other devices get
     * the card background colour.
     */
    fun getTabBackgroundColorForNonImmersivePage(): Int {
        return if (HnBlurSwitch.isDeviceBlurAbilityOn(AppContext.appContext)) {
            Color.TRANSPARENT // 背景透明
        } else {
            //不支持毛玻璃时使用卡片背景色
            AppContext.getColor(R.color.magic_color_bg_cardview)
        }
    }

    /**
     * Undoes setTabViewBackground: restores the card background and clears the foreground that the
     * other helpers set, then republishes the style from system dark mode.
     */
    fun resetTabViewBackground(fragment: Fragment, pageId: Int) {
        fragment.view?.findViewById<View>(R.id.tab_container)?.apply {
            setBackgroundResource(R.color.magic_color_bg_cardview)
            foreground = null
        }
        val isImmersivePage = (fragment as? BaseFragment<*>)?.isImmersivePage ?: false
        setContentStyle(ImmersionBarHelper.isDarkMode(AppContext.appContext), pageId, isImmersivePage)
    }

    companion object {
        private val TAG = MainShareViewModel::class.java.simpleName
    }

    /**
     * Does nothing for fragments that are not BaseFragment, or when needVisible is true and the
     * fragment is hidden. Immersive pages supply their own tab colour; other pages use the
     * blur-dependent colour.
     */
    fun setNavBackgroundColor(fragment: Fragment?, needVisible: Boolean = false) {
        if (fragment is BaseFragment<*>) {
            if (needVisible && !fragment.isVisibleToUser()) return
            val tabBackgroundColor = if (fragment.isImmersivePage) {
                fragment.tabBackgroundColor
            } else {
                getTabBackgroundColorForNonImmersivePage()
            }
            GCLog.i(
                TAG,
                "setNavBackgroundColor:tabBgColor=$tabBackgroundColor," +
                        "fragment.name=${fragment.javaClass.simpleName}," +
                        "fragment.isVisibleToUser=${fragment is BaseFragment<*> && fragment.isVisibleToUser()}," +
                        "fragment.isImmersivePage=${fragment is BaseFragment<*> && fragment.isImmersivePage}"
            )
            navBackgroundColorLiveData.value = tabBackgroundColor
        }
    }

    /**
     * Unlike setNavBackgroundColor, non-immersive pages always get the card colour here, even on
     * devices with blur, so the window is never made transparent by this path.
     */
    fun setWindowBackgroundColor(fragment: Fragment?, needVisible: Boolean = false) {
        if (fragment is BaseFragment<*>) {
            if (needVisible && !fragment.isVisibleToUser()) return
            val windowBgColor = if (fragment.isImmersivePage) {
                fragment.tabBackgroundColor
            } else {
                AppContext.getColor(R.color.magic_color_bg_cardview)
            }
            GCLog.i(
                TAG,
                "setWindowBackgroundColor: windowBgColor = $windowBgColor," +
                        " fragment.name = ${fragment.javaClass.simpleName}," +
                        " fragment.isVisibleToUser = ${fragment.isVisibleToUser()}," +
                        " fragment.isImmersivePage = ${fragment.isImmersivePage}"
            )
            windowBackgroundColorLiveData.value = windowBgColor
        }
    }

    /**
     * START and END are the only two commands sent on both float ball animation channels.
     */
    enum class AnimaModel {
        START,
        END
    }
}
