/*
 * Backs the main screen: it builds the bottom navigation tabs from page info, fetches settings
 * switches, notifications, circle icon data and startup dialogs, and drives a dialog timeout. For
 * each tab, dealMenuIcons asks loadDrawable for six icons (light, dark and immersive, each
 * selected and unselected). Each icon is either Lottie JSON or a bitmap, and the Base64 cache in
 * shared preferences is tried before the network, with Glide targets kept in targetList.
 * emitToShowDrawable counts finished tabs against mNavTabsCount, publishes mNavListLiveData, then
 * replays any page list that was parked in tempPageList while the build ran. The request methods
 * go through requestData callbacks and copy download state into app beans before posting their
 * LiveData.
 */
package com.hihonor.gamecenter.module.newmain

import kotlin.jvm.internal.Ref
import com.hihonor.gamecenter.module.newmain.dealActiveDialog as dealActiveDialogTask
import com.hihonor.gamecenter.module.newmain.initSpaceGames as initSpaceGamesTask
import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.bumptech.glide.request.target.SimpleTarget
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.report.CommunityCircleReportManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.AppStartUpRecommendDialogHelper
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.base_net.data.InstalledAppBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.FloatOperationBean
import com.hihonor.gamecenter.base_net.response.GameCircleIconListResp
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.manager.InstalledActiveSPManager
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.module.newmain.helper.TopNavBean
import com.hihonor.gamecenter.push.export.IPushService
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.LinkedList

@NBSInstrumented
class XMainViewModel(application: Application) : BaseBuViewModel<XMainRepository>(application),KoinComponent {
    internal val TAG = "XMainViewModel"
    /**
     * Milliseconds that startDialogCheckJob waits before forcing dialogs to show.
     */
    private val DIALOG_CHECK_TIME = 5000L

    /**
     * Tab icon
     */
    private var mNavCreateIndex = 0
    /**
     * Number of tabs in the build in progress. The counter above is reset to 0 and compared
     * against this value to decide when the tab list is published.
     */
    private var mNavTabsCount = 0
    /**
     * True from the start of a non-empty build until the list is published; dealMenuIcons parks
     * new page lists instead of starting a second build while it is set.
     */
    var mNaVCreatingTabs = false
    val mNavListLiveData = MutableLiveData<ArrayList<NavBean>>()
    /**
     * Only the newest list received during a build is kept. It is rebuilt after publication and
     * then set back to null.
     */
    private var tempPageList: List<PageInfoBean>? = null
    /**
     * Filled in asynchronously by loadTopIcon, one Lottie drawable per slot, as each composition
     * finishes parsing.
     */
    val mTopNavBean: TopNavBean by lazy { TopNavBean() }

    /**
     * Resolved through Koin on first use.
     */
    private val pushService: IPushService by inject()

    private val frameInfoLiveData = MutableLiveData<GameConfigFrameResp>()

    private val appRecommendDapWindowInfoLiveData = MutableLiveData<DapWindowBean>()
    fun getAppRecommendDapWindowInfoLiveData() = appRecommendDapWindowInfoLiveData
    private val previewAppRecommendDapLiveData = MutableLiveData<DapWindowBean>()
    fun getPreviewAppRecommendDapLiveData() = previewAppRecommendDapLiveData

    private val imageTextDialogRecommendInfoLiveData = MutableLiveData<DapWindowBean>()
    fun getImageTextDialogInfoLiveData() = imageTextDialogRecommendInfoLiveData

    private val floatBallBeanLiveData = MutableLiveData<FloatOperationBean>()
    fun getFloatBallBeanLiveData() = floatBallBeanLiveData

    private val forceShowDialogsLiveData = MutableLiveData<Boolean>()
    fun getForceShowDialogsLiveData() = forceShowDialogsLiveData

    private var mDialogCheckTimeOutJob: Job? = null
    /**
     * Each Glide target that loadDrawable creates is appended here so onCleared can clear it. The
     * list is emptied only in onCleared, so it grows with every build.
     */
    val targetList = LinkedList<SimpleTarget<Drawable>>()
    var gameCircleIconLiveData: MutableLiveData<GameCircleIconListResp?> = MutableLiveData(null)
    var activeInfoLiveData: MutableLiveData<InactiveInfoResp?> = MutableLiveData()
    /**
     * Receives the raw response from getForYouNotification.
     */
    var forYouNotLiveData: MutableLiveData<UserNotificationsResp?> = MutableLiveData()

    /**
     * On success this turns on both the main notice switch and the personalised notice. On failure
     * it turns off only the personalised notice and leaves the main switch as it was.
     */
    private fun dealSwitch(success: Boolean) {
        if (success) {
            // 活动等
            SettingSwitchHelper.setNoticeMainSwitch(true)
            SettingSwitchHelper.setGamePersonaliseNotice(true)
            GCLog.i("settingActiveNotificationSwitch dealSwitch = "+SettingSwitchHelper.isGamePersonaliseNotice())
        } else {
            SettingSwitchHelper.setGamePersonaliseNotice(false)
        }
    }

    /**
     * Sends the update switch list. A request error or a non-zero errorCode turns the personalised
     * notice off. A successful non-empty list is broadcast first, then applied per key; keys other
     * than the two handled below are ignored here.
     */
    fun updateSettingSwitchList() {
        requestData(
            block = {
                mRepository.updateSettingSwitchList(BaseConfigMonitor.getUpdateSwitchList())
            }, requestError = {
                dealSwitch(false)
                if (it.errCode == 1000) {
                    GCLog.e(TAG, "errorMsg = " + it.message)
                } else {
                    GCLog.e(TAG, " errorCode = " + it.errCode + " errorMsg = " + it.errMsg)
                }
                true
            }, dealData = {
                if (it.errorCode == 0) {
                    // A null or empty list is only logged, and no switch changes.
                    if (it.data?.switchList.isNullOrEmpty()) {
                        GCLog.e(TAG, "setting switch list is null")
                    } else {
                        //数据发送给BaseConfigMonitor
                        BaseConfigMonitor.notifySwitchListLiveData.postValue(it.data?.switchList)
                        it.data?.switchList?.forEach { bean ->
                            when (bean.key) {
                                "activity" -> {
                                    // The activity key expects on to be set; for wifiautoupdate a
                                    // missing value counts as false.
                                    dealSwitch(bean.on!!)
                                }
                                "wifiautoupdate" -> {
                                    GcSPHelper.autoWlanUpdateAppSetting = bean.on ?: false
                                }

                            }
                        }
                    }
                } else {
                    dealSwitch(false)
                }
            })
    }

    /**
     * Skipped when no user is logged in or when the community is hidden. Request errors are
     * swallowed, and a successful response is posted as it is.
     */
    fun getForYouNotification() {
        if (!GcAccountManager.isUserLogin()) {
            GCLog.i(TAG, "getForYouNotification(): not login,return")
            return
        }
        if (BaseConfigMonitor.isHideCommunity()) {
            GCLog.i(TAG, "getForYouNotification(): isHideCommunity = true,return")
            return
        }
        requestData(
            block = {
                mRepository.getForYouNotification(arrayOf("0"))
            }, requestError = {
                true
            }, dealData = {
                forYouNotLiveData.postValue(it)
            })
    }

    /**
     * 获取已安装应用列表
     * @param filterSystem 是否过滤系统应用
     */
    @SuppressLint("QueryPermissionsNeeded")
    internal suspend fun getInstalledPackages(filterSystem: Boolean = true): List<InstalledAppBean> {
        // The list is filled on the IO dispatcher by queryInstalledApps, and it is returned only
        // after that block has finished.
        val list = ArrayList<InstalledAppBean>()
        withContext(Dispatchers.IO) {
            this@XMainViewModel.queryInstalledApps(filterSystem, list)
        }
        return list
    }

    /**
     * 通过本地内存 获取 Drawable
     * @param index 位置
     * @param pageList 页面数据
     * @param isSelect 是否选中图标
     * @param navList 导航数据
     * @param isDark 是否是暗色模式
     * @param isImmersive 是否是沉浸式图标
     */
    private fun loadDrawable(
        index: Int,
        pageList: List<PageInfoBean>,
        isSelect: Boolean,
        navList: ArrayList<NavBean>,
        isDark: Boolean,
        isImmersive: Boolean? = null
    ) {
        // Immersive takes precedence over dark, and a null or false isImmersive falls through to
        // dark or light. For example, isImmersive=true, isDark=true, isSelect=false picks
        // immersiveUnselectedIcon.
        val imageUrl = when {
            isImmersive == true -> if (isSelect) {
                pageList[index].immersiveSelectedIcon
            } else {
                pageList[index].immersiveUnselectedIcon
            }

            isDark -> if (isSelect) {
                pageList[index].darkSiconUrl
            } else {
                pageList[index].darkIconUrl
            }

            else -> if (isSelect) {
                pageList[index].lightSiconUrl
            } else {
                pageList[index].lightIconUrl
            }
        }
        // A URL ending in json, in any letter case, is treated as Lottie. A null URL takes the
        // bitmap path, where it becomes a null cache key.
        val isLottieUrl = imageUrl?.endsWith("json", ignoreCase = true) ?: false
        if (isLottieUrl) {
            loadLottieDrawable(imageUrl!!, index, isSelect,navList,isDark,isImmersive)
        } else {
            // A cached bitmap is shown at once, but the network load below still runs; whether the
            // cache already emitted is handed to the target in a mutable Ref.BooleanRef.
            val drawable = getDrawableFromCache(imageUrl)
            var isFromLocalCache = false
            if (drawable != null) {
                // 本地缓存存在，先展示
                emitToShowDrawable(drawable, index, isSelect,navList,isDark, isImmersive)
                isFromLocalCache = true
            }
            // 从网络获取
            val simpleTarget =
                DrawableTarget(
                    this,
                    imageUrl,
                    Ref.BooleanRef().apply { element = isFromLocalCache },
                    index,
                    isSelect,
                    navList,
                    isDark,
                    isImmersive
                )
            // Kept so the target can be cleared in onCleared when the view model goes away.
            targetList.add(simpleTarget)
            GlideHelper.getDrawable(
                AppContext.appContext,
                imageUrl,
                0,
                R.drawable.icsvg_public_home,
                simpleTarget,
            )
        }
    }

    /**
     * Stores the drawable in the slot chosen by the same precedence as loadDrawable: immersive
     * first, then dark, then light. Here it is called from the cache-hit path and from the Lottie
     * path. The index must be a valid position in navList.
     */
    internal fun emitToShowDrawable(drawable: Drawable?, index: Int, isSelect: Boolean, navList: ArrayList<NavBean>, isDark: Boolean, isImmersive: Boolean? = null) {
        (navList[index]).apply {
            when {
                isImmersive == true -> {
                    if (isSelect) {
                        selectorDrawableImmersive = drawable
                    } else {
                        unSelectDrawableImmersive = drawable
                    }
                }

                isDark -> {
                    if (isSelect) {
                        selectDrawableDark = drawable
                    } else {
                        unSelectDrawableDark = drawable
                    }
                }

                else -> {
                    if (isSelect) {
                        selectDrawable = drawable
                    } else {
                        unSelectDrawable = drawable
                    }
                }
            }
            // A tab counts as built only once all six drawables are set: light, dark and
            // immersive, each selected and unselected. Every call that finds all six set moves the
            // counter on, and when it reaches mNavTabsCount the list is sorted and published.
            if (selectDrawable != null && unSelectDrawable != null && selectDrawableDark != null && unSelectDrawableDark != null && selectorDrawableImmersive != null && unSelectDrawableImmersive != null) {
                // Light and dark each get a combined selector, while the immersive pair stays in
                // two separate fields.
                selectorDrawable = getSelector(selectDrawable, unSelectDrawable)
                selectorDrawableDark = getSelector(selectDrawableDark, unSelectDrawableDark)
                mNavCreateIndex += 1
                // With 4 tabs, publication happens when the counter reaches exactly 4. Because the
                // check is for equality, later increments past 4 do not publish again.
                if (mNavCreateIndex == mNavTabsCount) {
                    // Sorted by index before it is posted, as its readers take each tab's bean
                    // by position.
                    navList.sort()
                    // viewModelScope runs on the main dispatcher, so setting the value directly is
                    // allowed. The flag is cleared before the replay so that dealMenuIcons passes
                    // its guard.
                    viewModelScope.launch {
                        mNavListLiveData.value = navList
                        mNaVCreatingTabs = false
                        tempPageList?.let {
                            dealMenuIcons(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The selected state is added first; a StateListDrawable uses the first state that matches.
     */
    fun getSelector(
        drawableSelected: Drawable?,
        drawableUnSelected: Drawable?,
    ): Drawable {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            drawableSelected
        )
        // A negated attribute means "not selected", so this entry matches every other state.
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), drawableUnSelected)
        return stateListDrawable
    }

    /**
     * description: 根据url 获取本地缓存的Drawable
     * @param key imageUrl 图片的 URL
     * @return Drawable? 返回一个 Drawable 对象，如果缓存中不存在，则返回 null
     */
    private fun getDrawableFromCache(key: String?): Drawable? {
        // Reads the Base64 string stored under the URL in the main tab icon store and decodes it
        // with NO_WRAP into a bitmap. An empty value, or the literal text "null", counts as a
        // miss. Any exception is logged and null is returned.
        return runCatching {
            val result = GcSPHelper.getString("sp_file_name_main_tab_icon", key)
            if (!TextUtils.isEmpty(result) && result != "null") {
                val b64 = Base64.decode(result, Base64.NO_WRAP)
                val bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(b64, 0, b64.size)
                BitmapDrawable(AppContext.appContext.resources, bitmap)
            } else {
                null
            }
        }.onFailure {
            GCLog.e(TAG, "getDrawable onFailure:" + it.message)
        }.getOrNull()
    }

    /**
     * A null or empty key is skipped. A null drawable ends the coroutine without writing anything.
     * Otherwise the package-level function of the same name does the write on IO.
     */
    internal fun saveDrawableToCache(key: String?, drawable: Drawable?) {
        if (!key.isNullOrEmpty() && !TextUtils.isEmpty(key)) {
            viewModelScope.launch(Dispatchers.IO) {
                com.hihonor.gamecenter.module.newmain.saveDrawableToCache(this@XMainViewModel, key, drawable ?: return@launch)
            }
        }
    }

    /**
     * 根据缓存的URL加载 LOTTIE动画
     * @param url 动画地址
     * @param index 位置
     * @param isSelect 选中状态
     * @param navList 数据
     * @param isDark 是否暗色
     * @param isImmersive 是否是沉浸状态
     */
    private fun loadLottieDrawable(
        url: String,
        index: Int,
        isSelect: Boolean,
        navList: ArrayList<NavBean>,
        isDark: Boolean,
        isImmersive: Boolean? = null
    ) {
        // On a cache miss, the package-level loader fetches the animation into the pre-created
        // drawable. On a hit, the JSON is parsed and the drawable is emitted only when the
        // composition listener fires, so the tab can finish after this method returns.
        val jsonStr = getLottieDrawableToCache(url)

        val lottieDrawable = LottieDrawable()

        if (jsonStr == null) {
            viewModelScope.launch {
                com.hihonor.gamecenter.module.newmain.loadLottieDrawable(
                            this@XMainViewModel,
                            url,
                            index,
                            isSelect,
                            navList,
                            isDark,
                            isImmersive,
                            lottieDrawable = lottieDrawable
                        )
            }
        } else {
            // A null cache key means Lottie parses the string again on every call instead of
            // reusing a cached composition.
            LottieCompositionFactory.fromJsonString(jsonStr, null).addListener(LottieListener<LottieComposition> { composition ->
                lottieDrawable.setComposition(composition)
                emitToShowDrawable(lottieDrawable, index, isSelect, navList, isDark, isImmersive)
            })
        }
    }

    /**
     * 本地缓存存取
     * @param key
     * @param lottieJsonData
     */
    internal fun saveLottieDrawableToCache(key: String?, lottieJsonData: String?) {
        // A null JSON string or a null key ends the coroutine without writing; the write runs on
        // IO.
        viewModelScope.launch(Dispatchers.IO) {
            com.hihonor.gamecenter.module.newmain.saveLottieDrawableToCache(lottieJsonData ?: return@launch, key ?: return@launch)
        }
    }

    /**
     * Uses the same store and Base64 encoding as the bitmap cache, so each URL key holds one kind
     * of value or the other. The return inside runCatching leaves the function directly with the
     * decoded text, which Kotlin decodes as UTF-8.
     */
    private fun getLottieDrawableToCache(key: String?): String? {
        return runCatching {
            val result = GcSPHelper.getString("sp_file_name_main_tab_icon", key)
            if (!TextUtils.isEmpty(result) && result != "null") {
                val decode = Base64.decode(result, Base64.NO_WRAP)
                return String(decode)
            } else {
                null
            }
        }.onFailure {
            GCLog.e(TAG, "getLottieDrawableToCache onFailure:" + it.message)
        }.getOrNull()
    }

    /**
     * description:处理菜单 imageUrl 加载菜单图标
     * @param pageList 导航列表
     */
    fun dealMenuIcons(pageList: List<PageInfoBean>?) {
        // While a build runs, the newest list replaces any parked one and nothing else happens,
        // not even loadTopIcon.
        if (mNaVCreatingTabs) {
            GCLog.e(TAG, "dealIcons mIsCreatingTabs return")
            tempPageList = pageList
            return
        }
        tempPageList = null
        GCLog.i("START_UP_PROCESS", "XMainViewModel dealMenuIcons() load bottom nav start.")
        pageList?.let { itEach ->
            mNavTabsCount = itEach.size
            // An empty list leaves the flag false, so no tab is built and mNavListLiveData is not
            // posted.
            mNaVCreatingTabs = mNavTabsCount > 0
            mNavCreateIndex = 0
            val mainTabBeans = arrayListOf<NavBean>()
            // The first pass creates one bean per page, carrying its index, its name and its light
            // and dark text colours.
            for (i in 0 until mNavTabsCount) {
                val NavBean = NavBean(index = i, text = itEach[i].pageName)
                NavBean.subTextColor = itEach[i].lightSubTextColor
                NavBean.mainTextColor = itEach[i].lightMainTextColor
                NavBean.subTextColorDark = itEach[i].darkSubTextColor
                NavBean.mainTextColorDark = itEach[i].darkMainTextColor
                mainTabBeans.add(NavBean)
            }
            for (place in 0 until mNavTabsCount) {
                val pageInfoBean = itEach.getOrNull(place)
                // Blank immersive icons fall back to the dark icons. This changes the caller's
                // PageInfoBean objects in place.
                if (pageInfoBean?.immersiveUnselectedIcon.isNullOrEmpty()) {
                    pageInfoBean?.immersiveUnselectedIcon = pageInfoBean?.darkIconUrl
                }
                if (pageInfoBean?.immersiveSelectedIcon.isNullOrEmpty()) {
                    pageInfoBean?.immersiveSelectedIcon = pageInfoBean?.darkSiconUrl
                }
                // Six loads per tab, one for each slot that emitToShowDrawable checks. For
                // example, 3 tabs issue 18 loadDrawable calls.
                loadDrawable(
                    place,
                    itEach,
                    isSelect = true,
                    navList = mainTabBeans,
                    isDark = false
                )
                loadDrawable(
                    place, itEach, isSelect = false, mainTabBeans,
                    isDark = false
                )
                /*暗色背景*/
                loadDrawable(
                    place, itEach, isSelect = true, mainTabBeans,
                    isDark = true
                )
                loadDrawable(
                    place, itEach, isSelect = false, mainTabBeans,
                    isDark = true
                )
                // 沉浸式 - 暗色 - 选中和未选中
                loadDrawable(
                    place,
                    itEach,
                    isSelect = true,
                    mainTabBeans,
                    isDark = true,
                    isImmersive = true
                )
                loadDrawable(
                    place,
                    itEach,
                    isSelect = false,
                    mainTabBeans,
                    isDark = true,
                    isImmersive = true
                )
            }
        }
        // Runs for any list that is not null, including an empty one.
        loadTopIcon(pageList)
    }

    /**
     * Only the first page is used. If its siconTopV2 is blank, none of the three icons load,
     * including the dark and immersive ones.
     */
    private fun loadTopIcon(pageList: List<PageInfoBean>?) {
        pageList?.let {
            val pageBean = pageList.getOrNull(0)
            if (pageBean?.siconTopV2.isNullOrEmpty()) {
                return
            }
            loadTopIcon(pageBean?.siconTopV2, isDark = false, isImmersive = false)
            loadTopIcon(pageBean?.darkSiconTopV2, isDark = true, isImmersive = false)
            loadTopIcon(
                pageBean?.immersiveSelectedTopIcon,
                isDark = false,
                isImmersive = true
            )
        }
    }

    /**
     * Top icons are always treated as Lottie JSON. A null URL returns at once, but an empty URL
     * still goes through the lookup.
     */
    private fun loadTopIcon(
        url: String?,
        isDark: Boolean,
        isImmersive: Boolean
    ) {
        if (url == null) {
            return
        }
        viewModelScope.launch {

            // create a drawable from local cache or network
            var jsonStr: String? =  getLottieDrawableToCache(url)
            val lottieDrawable = LottieDrawable()
            var isFromNet = false
            if (jsonStr == null) {
                // On a cache miss the JSON is fetched from the URL, and the flag records that it
                // came from the network.
                jsonStr = FileHelper.getStringFromUrl(url)
                isFromNet = true
            }

            // A null or empty result means no icon is set and nothing is saved.
            if (jsonStr.isNullOrEmpty()) {
                return@launch
            }

            LottieCompositionFactory.fromJsonString(jsonStr, null).addListener(LottieListener<LottieComposition> { composition ->
                // 如果是从网络获取的 url 保存到缓存
                if (isFromNet) {
                    // Network JSON is cached only after it has parsed into a composition, so text
                    // that fails to parse is never stored.
                    saveLottieDrawableToCache(url, jsonStr)
                }
                lottieDrawable.setComposition(composition)
                // Immersive takes precedence over dark, as it does for the tab icons.
                if (isImmersive) {
                    mTopNavBean.immersiveTopIcon = lottieDrawable
                } else {
                    if (isDark) {
                        mTopNavBean.darkTopIcon = lottieDrawable
                    } else {
                        mTopNavBean.defaultTopIcon = lottieDrawable
                    }
                }
            })


        }
    }

    /**
     * 查询圈子页面展示图标
     * @param isRefreshCache Boolean 是否刷新缓存
     * @param isUploadAppList Boolean 是否上传应用列表
     * @param isPreLoadCircle Boolean 是否预加载圈子
     * @param isCacheTrigger Boolean 是否缓存触发
     * @param circleReportPageBean 上报查询参数
     */
    fun getGameCircleIconShow(
        isRefreshCache: Boolean = false,
        isUploadAppList: Boolean = true,
        isPreLoadCircle: Boolean = false,
        isCacheTrigger: Boolean = false,
        circleReportPageBean: ReportPageParamBean? = null
    ) {
        // When the community is hidden, or there is no circle tab, "refresh_circle_icon_data" is
        // posted with false and no request is made. On an error, the exposure is reported, circle
        // data is cleared and the same false event is posted. A successful response is passed with
        // all flags to handleGameCircleIconResponse.
        if (BaseConfigMonitor.isHideCommunity()) {
            XEventBus.post("refresh_circle_icon_data", false)
            GCLog.i(TAG, "getGameCircleIconShow: isHideCommunity = true,return")
            return
        }

        // Only the first entry is read; an empty list gives -1, and the method then returns early.
        val tabCircleIndex: Int = CommunityCircleHelper.tabCircleIndex.getOrNull(0) ?: -1
        if (tabCircleIndex <= -1) {
            XEventBus.post("refresh_circle_icon_data", false)
            GCLog.i(TAG, "getGameCircleIconShow: no find circle, return; isCacheTrigger=$isCacheTrigger")
            return
        }

        GCLog.i(TAG, "getGameCircleIconShow: start")
        requestData(
            block = {
                mRepository.getGameCircleIconShow(isUploadAppList)
            },
            requestError = {
                CommunityCircleReportManager.circleBottomTabExposure(circleReportPageBean)
                CommunityCircleHelper.clearData()
                XEventBus.post("refresh_circle_icon_data", false)
                GCLog.i(TAG, "getGameCircleIconShow: requestError errCode:${it.errCode} errMsg:${it.errMsg}")
                true
            },
            dealData = {
                handleGameCircleIconResponse(it, isRefreshCache, isCacheTrigger, circleReportPageBean, isPreLoadCircle)
            })
    }

    /**
     * 从网络获取框架配置信息
     */
    fun getFrameInfoFromNet() {
        // Runs the package-level getFrameInfoFromNet in viewModelScope.
        viewModelScope.launch {
            com.hihonor.gamecenter.module.newmain.getFrameInfoFromNet()
        }
    }

    fun updatePushServiceStatus(isEnable: Boolean) {
        // The push service is toggled on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            pushService.enable(isEnable)
        }
    }

    /**
     * Returns appRecommendDapWindowInfoLiveData. The response is handled in dealData: saved times
     * are filtered, download state is synced into each window, then the list and this view model
     * go to AppStartUpRecommendDialogHelper. On an error the helper's state is marked finished.
     */
    fun getAppStartupDialogList(): MutableLiveData<DapWindowBean> {
        requestData(block = {
            mRepository.getAppStartupDialogList()
        }, requestError = {
            AppStartUpRecommendDialogHelper.updateStateFinished()
            true
        }, dealData = {
            AppStartUpRecommendDialogHelper.filterSaveTime(it.dapWindowList)
            it.dapWindowList?.forEach {dapWindowBean ->
                dapWindowBean.details?.forEachIndexed {index, detailBean ->
                    val appInfoBean = TransToAppInfoHelper.transAppInfo(detailBean)
                    // Each detail is synced with the first page id plus "_dialog", the window's
                    // assId, its position and the response reqId.
                    val syncItemAppInfo = syncItemAppInfo(
                        appInfoBean,
                        "${ReportArgsHelper.first_page_id}_dialog",
                        dapWindowBean.assInfo?.assId,
                        index,
                        reqId = it.reqId
                    )

                    // Download state, progress and channel are copied back onto the detail. The
                    // detail's origin channel is derived from that channel, and the synced bean
                    // keeps the raw channel as its origin.
                    syncItemAppInfo?.let { appInfo ->
                        detailBean.downloadState = appInfo.downloadState
                        detailBean.downloadProgress = appInfo.downloadProgress
                        detailBean.channelInfo = appInfo.channelInfo
                        detailBean.originChannelInfo =
                            TrackingChannelHelper.generateNonStdTrackingParameter(
                                reuseOriginChannelInfo = appInfo.channelInfo
                            )
                        appInfo.originChannelInfo = appInfo.channelInfo
                    }
                }

                    dapWindowBean.assInfo?.imgList?.forEachIndexed { index, imgBean ->

                        var appInfoBean = imgBean.adAppInfo ?: AppInfoBean().apply {
                            this.impId = "0"
                        }


                        val syncItemAppInfo = syncItemAppInfo(
                            appInfoBean,
                            "${ReportArgsHelper.first_page_id}_dialog",
                            dapWindowBean.assInfo?.assId,
                            index,
                            reqId = it.reqId
                        )
                        syncItemAppInfo?.let { appInfo ->
                            appInfoBean.downloadState = appInfo.downloadState
                            appInfoBean.downloadProgress = appInfo.downloadProgress
                            appInfoBean.channelInfo = appInfo.channelInfo
                            appInfoBean.originChannelInfo =
                                TrackingChannelHelper.generateNonStdTrackingParameter(
                                    reuseOriginChannelInfo = appInfo.channelInfo
                                )
                        }

                        // For those images, the derived origin channel is stored on the image item
                        // itself.
                        if (imgBean.adAppInfo == null) {
                            imgBean.itemOriginChannelInfo = TrackingChannelHelper.generateNonStdTrackingParameter(reuseOriginChannelInfo = appInfoBean.channelInfo)
                        }
                    }
            }
            AppStartUpRecommendDialogHelper.dealStartUpDialogListData(it.dapWindowList as MutableList<DapWindowBean>?,this)
        })
        return appRecommendDapWindowInfoLiveData
    }

    /**
     * Fetches the same startup list and picks the window whose id equals dialogId; for ids [a, b]
     * and dialogId b, index is 1. A match syncs the first image's app, which may be null, and
     * posts the window. No match, or a null list, shows the pin_fail toast. Request errors are
     * swallowed.
     */
    fun getImageTextDialogDialogInfo(dialogId:String){
        requestData(block = {
            mRepository.getAppStartupDialogList()
        }, requestError = {
            true
        }, dealData = {
            val dialogInfoList = it.dapWindowList
            val index = dialogInfoList?.indexOfFirst { bean ->
                dialogId == bean.id
            } ?: -1

            if(dialogInfoList != null && index >= 0){
                val infoBean = dialogInfoList[index]

                val appInfoBean = infoBean.assInfo?.imgList?.getOrNull(0)?.adAppInfo
                syncItemAppInfo(
                    appInfoBean, "${ReportArgsHelper.first_page_id}_dialog",
                    infoBean.assInfo?.assId,
                    index
                )

                imageTextDialogRecommendInfoLiveData.postValue(infoBean)
            }else{
                toastResLiveData.postValue(R.string.pin_fail)
            }
        })
    }

    /**
     * No error handler is passed here. Details are synced by position without a reqId, and the
     * download fields are copied back onto the original detail rather than onto the transformed
     * bean.
     */
    fun previewAppStartupDialog(pageId: String){
        requestData(block = {
            mRepository.previewAppStartupDialog(pageId)
        }, dealData = {
            val onLinePreviewDatas = it.dapWindow
            onLinePreviewDatas?.details?.forEachIndexed {index, appInfoBean ->
                TransToAppInfoHelper.transAppInfo(appInfoBean).let {
                    val syncItemAppInfo = syncItemAppInfo(
                        it,
                        "${ReportArgsHelper.first_page_id}_dialog",
                        onLinePreviewDatas?.assInfo?.assId,
                        index
                    )
                    syncItemAppInfo?.let { appInfo ->
                        appInfoBean.downloadState = appInfo.downloadState
                        appInfoBean.downloadProgress = appInfo.downloadProgress
                        appInfoBean.channelInfo = appInfo.channelInfo
                    }
                }
            }

            onLinePreviewDatas?.assInfo?.imgList?.forEachIndexed{ index, imgBean ->
                val appInfoBean = imgBean.adAppInfo
                // Only images that carry an app are synced; the others are left as they are.
                appInfoBean?.let { info ->
                    val syncItemAppInfo = syncItemAppInfo(
                        info,
                        "${ReportArgsHelper.first_page_id}_dialog",
                        onLinePreviewDatas?.assInfo?.assId,
                        index
                    )
                    syncItemAppInfo?.let {
                        appInfoBean.downloadState = syncItemAppInfo.downloadState
                        appInfoBean.downloadProgress = syncItemAppInfo.downloadProgress
                        appInfoBean.channelInfo = syncItemAppInfo.channelInfo
                    }
                }
            }

            onLinePreviewDatas?.apply {
                // The window is posted only when the response contains one.
                previewAppRecommendDapLiveData.postValue(this)
            }
        })
    }

    /**
     * The value is set directly, so this must be called on the main thread. A null from the helper
     * leaves the LiveData unchanged.
     */
    fun initFloatBallView() {
        SplashAdFloatBallHelper.isShowFloatBall()?.apply {
            getFloatBallBeanLiveData().value = this
        }
    }

    /**
     * Unless it is cancelled first, the job posts true after DIALOG_CHECK_TIME. Each call replaces
     * the stored job reference.
     */
    fun startDialogCheckJob() {
        mDialogCheckTimeOutJob = viewModelScope.launch(Dispatchers.Default) {
            GCLog.i(TAG, "dialogCheckJob start")
            delay(DIALOG_CHECK_TIME)
            GCLog.i(TAG, "dialogCheckJob end :$isActive")
            if (isActive) {
                forceShowDialogsLiveData.postValue(true)
            }
        }
    }

    /**
     * Does nothing if no job was started. Otherwise the cancellation runs in a new coroutine on
     * Dispatchers.Default, so it takes effect after this call returns.
     */
    fun cancelDialogCheckJob() {
        if (mDialogCheckTimeOutJob != null) {
            viewModelScope.launch(Dispatchers.Default) {
                GCLog.d(TAG, "cancelDialogCheckJob")
                // The timeout job is cancelled and then joined before the reference is cleared.
                mDialogCheckTimeOutJob?.cancel()
                mDialogCheckTimeOutJob?.join()//等待协程执行完成后置空
                mDialogCheckTimeOutJob = null
            }
        }
    }

    /**
     * Set once and never reset in this class, so each view model instance runs the active dialog
     * task at most once.
     */
    private var isRequestDealActiveDialog = false

    fun dealActiveDialog() {
        // The task also needs today's show count to be below the daily limit. Entries from earlier
        // days are removed before the task starts.
        if (!isRequestDealActiveDialog && InstalledActiveSPManager.getAllTodayActiveShowTimes() < InstalledActiveSPManager.oneDayLimit) {
            isRequestDealActiveDialog = true
            InstalledActiveSPManager.removeAllBeforeTodayActive() //清除不是今日的数据
            viewModelScope.launch(Dispatchers.Default) {
                this@XMainViewModel.dealActiveDialogTask()
            }
        }
    }

    fun initSpaceGames() {
        // Runs the package-level space games task on IO.
        viewModelScope.launch(Dispatchers.IO) {
            initSpaceGamesTask()
        }
    }

    fun getFrameInfoLiveData() = frameInfoLiveData


    /**
     * Clears every Glide target so pending loads stop delivering into this view model. Circle data
     * is then cleared before the base class cleanup runs.
     */
    override fun onCleared() {
        targetList.forEach {
            GlideHelper.clearTarget(AppContext.appContext, it)
        }
        targetList.clear()
        CommunityCircleHelper.clearData()
        super.onCleared()
    }

}
