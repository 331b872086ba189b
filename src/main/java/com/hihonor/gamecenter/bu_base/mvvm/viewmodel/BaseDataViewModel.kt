/*
 * Drives paged list requests for view models that each own one repository, created by reflection
 * from the generic type argument. requestData launches a request in viewModelScope and records the
 * load kind and moves the page index before it. It then routes the response to dealData and
 * loadListDataSuccess, or to errorDeal and loadListDataFail. The page index lives in mRepository,
 * so loadListDataBefore must be paired with loadListDataSuccess or loadListDataFail for each
 * request to keep it right. Page and dialog state go into LiveData from BaseViewModel, and
 * setPageStateValue lets that happen from any thread.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.ext.runInIOThread
import com.hihonor.gamecenter.bu_base.ext.runInMainThread
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.LogRegistryHelper

/**
 * Subclasses must extend this class directly with a concrete repository type, such as
 * BaseDataViewModel<SomeRepository>, because initRepository reads the type argument of the
 * immediate superclass.
 */
@Suppress("LongMethod")
abstract class BaseDataViewModel<T : BaseRepository>(application: Application) :
    BaseViewModel(application) {

    /**
     * Declared above the init block so it is already set when initRepository logs a failure;
     * Kotlin runs initializers and init blocks in textual order.
     */
    private val TAG = BaseDataViewModel::class.java.simpleName

    /**
     * Set only by initRepository. If construction fails it stays unset, and every page-index
     * accessor below throws on first use.
     */
    lateinit var mRepository: T

    /**
     * Runs inside the base constructor, so the repository exists before any subclass initializer
     * runs.
     */
    init {
        initRepository()
    }

    /**
     * Kind of the most recent list load started through loadListDataBefore; DEFAULT loads leave it
     * unchanged.
     */
    var getListDataType: GetListDataType = GetListDataType.DEFAULT

    /**
     * Receives false when a LOAD_MORE request fails; nothing here posts true.
     */
    var loadMoreResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Only logs the coroutine name and message. requestData wraps its work in runCatching, so this
     * handler sees only what escapes those blocks.
     */
    protected val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                GCLog.e(TAG, "${context[CoroutineName]} throwable ：${throwable.message}")
            }
        }

    /**
     * type is the integer form stored on responses, and result is set by the load callbacks.
     * Because result sits on the enum constant, every view model in the process shares it.
     */
    enum class GetListDataType(var result: Boolean, var type: Int) {
        DEFAULT(false, -1), PULL_REFRESH(false, 0), PAGE_REFRESH(
            false, 1
        ),
        LOAD_MORE(false, 2), SILENT_REFRESH(false, 3)
    }

    @Deprecated("", replaceWith = ReplaceWith("isPullOrPageRefresh(type: Int?)"))
    fun isPullOrPageRefresh(): Boolean =
        (getListDataType == GetListDataType.PULL_REFRESH) || (getListDataType == GetListDataType.PAGE_REFRESH) || (getListDataType == GetListDataType.SILENT_REFRESH)

    /**
     * A null type falls back to the current getListDataType field. Otherwise 0, 1 and 3 give true,
     * while 2 (LOAD_MORE) and -1 give false.
     */
    fun isPullOrPageRefresh(type: Int?): Boolean {
        if (type == null) {
            return isPullOrPageRefresh();
        }
        return (type == GetListDataType.PULL_REFRESH.type) || (type == GetListDataType.PAGE_REFRESH.type) || (type == GetListDataType.SILENT_REFRESH.type)
    }

    fun isPullOrPageRefresh(getListDataType: GetListDataType) =
        (getListDataType == GetListDataType.PULL_REFRESH) || (getListDataType == GetListDataType.PAGE_REFRESH) || (getListDataType == GetListDataType.SILENT_REFRESH)

    /**
     * requestError decides first; when it returns false, the list state is rolled back. A toast is
     * shown only for DEFAULT requests, which loadListDataFail ignores.
     */
    private fun errorDeal(
        getListDataType: GetListDataType,
        errorCode: Int,
        errorMessage: String,
        e: Throwable? = null,
        block: String,
        requestError: (RequestErrorException) -> Boolean
    ) {
        GCLog.e(TAG, "requestData error, block=$block , errorCode:$errorCode errorMessage:$errorMessage ")
        val result =
            requestError(RequestErrorException(errorCode, errorMessage, e)) //requestError返回true，不调loadListDataFail
        if (result) {
            return
        }
        loadListDataFail(getListDataType)
        if (getListDataType == GetListDataType.DEFAULT) {
            errorToast(errorCode)
        }
    }

    // 通过反射创建泛型参数对应的Repository实例
    @Suppress("UNCHECKED_CAST")
    private fun initRepository() {
        // Catches only the three reflection failures listed, and in those cases mRepository
        // remains uninitialized.
        try {
            // Takes the first actual type argument of the generic superclass and calls its
            // no-argument constructor, made accessible so a private constructor also works.
            mRepository =
                ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>).getDeclaredConstructor()
                    .apply { isAccessible = true }
                    .newInstance()
        } catch (e: NoSuchMethodException) {
            LogRegistryHelper.logError("======>>>> initRepository ", e.message, TAG)
        } catch (e: IllegalAccessException) {
            LogRegistryHelper.logError("======>>>> initRepository ", e.message, TAG)
        } catch (e: InvocationTargetException) {
            LogRegistryHelper.logError("======>>>> initRepository ", e.message, TAG)
        }
    }

    /**
     * Without a network, the no-network message is shown whatever the code. With a network, code
     * 102000095 gets its own message, and every other code, including null, gets the generic
     * failure text.
     */
    fun errorToast(errorCode: Int? = null) {
        if (!NetworkHelper.isNetAvailable()) {
            XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
        } else {
            if (errorCode == 102000095) {
                XToast.showShortToast(R.string.CS_overload_message)
            } else {
                XToast.showShortToast(R.string.pin_fail)
            }
        }
    }

    /**
     * Reverse of the type field: for example, 2 gives LOAD_MORE, while null and unknown values
     * such as 7 give DEFAULT.
     */
    fun getListDataType(type: Int?): GetListDataType {
        if (type == null) return GetListDataType.DEFAULT
        return if (type == GetListDataType.PULL_REFRESH.type) GetListDataType.PULL_REFRESH
        else if (type == GetListDataType.PAGE_REFRESH.type) GetListDataType.PAGE_REFRESH
        else if (type == GetListDataType.SILENT_REFRESH.type) GetListDataType.SILENT_REFRESH
        else if (type == GetListDataType.LOAD_MORE.type) GetListDataType.LOAD_MORE
        else GetListDataType.DEFAULT
    }

    fun setLoadPageIndex(pageIndex: Int) {
        mRepository.loadPageIndex = pageIndex
    }

    fun setLoadPageSize(pageSize: Int) {
        mRepository.loadPageSize = pageSize
    }

    fun getLoadPageIndex(): Int = mRepository.loadPageIndex

    fun getLoadPageSize(): Int = mRepository.loadPageSize

    /**
     * True only when the package is not installed and the bean is a normal type or a pre-download.
     * A null bean gives false because both flags are then null.
     */
    fun isShowIceBreakerCard(appInfoBean: AppInfoBean?): Boolean {
        val installed = PackageHelper.checkApkIsInstalledWithPkg(appInfoBean?.packageName)
        val normalType = appInfoBean?.isNormalType()
        val isPreDownload = appInfoBean?.isPreDownload
        val isShowIceBreakerCard: Boolean =
            !installed && (normalType == true || (isPreDownload == true))
        GCLog.i(
            TAG,
            "isShowIceBreakerCard packageName:${appInfoBean?.packageName}, isInstalled:$installed, normalType:$normalType, isPreDownload:$isPreDownload --> $isShowIceBreakerCard"
        )
        return isShowIceBreakerCard
    }

    /**
     * Must run before the request. Refreshes reset to page 1 and load-more advances, for example
     * from 3 to 4. Only PAGE_REFRESH with isShowLoading shows the loading page state.
     */
    fun loadListDataBefore(getListDataType: GetListDataType, isShowLoading: Boolean = true) {
        if (getListDataType == GetListDataType.DEFAULT) return
        getListDataType.result = false
        this.getListDataType = getListDataType
        when (getListDataType) {
            GetListDataType.PULL_REFRESH, GetListDataType.SILENT_REFRESH -> {
                setLoadPageIndex(1)
            }

            GetListDataType.PAGE_REFRESH -> {
                setLoadPageIndex(1)
                if (isShowLoading) {
                    setPageStateValue(PageState.LOADING)
                }
            }

            GetListDataType.LOAD_MORE -> {
                // loadListDataFail undoes this step, so a failed load-more from 3 to 4 returns to
                // 3.
                mRepository.loadPageIndex = (mRepository.loadPageIndex + 1)
            }

            else -> {}
        }
    }

    /**
     * After a pull or page refresh fails, the page shows EMPTY when the network is up and RETRY
     * when it is down. SILENT_REFRESH only clears result and leaves the page as it is.
     */
    fun loadListDataFail(getListDataType: GetListDataType) {
        if (getListDataType == GetListDataType.DEFAULT) return
        getListDataType.result = false
        when (getListDataType) {
            GetListDataType.PULL_REFRESH, GetListDataType.PAGE_REFRESH -> {
                if (NetworkHelper.isNetAvailable()) {
                    setPageStateValue(PageState.EMPTY)
                } else {
                    setPageStateValue(PageState.RETRY)
                }
            }

            GetListDataType.LOAD_MORE -> {
                loadMoreResult.value = false
                // Guards page 1, so a failed load-more never sets the index below 1.
                if (mRepository.loadPageIndex > 1) {
                    mRepository.loadPageIndex = (mRepository.loadPageIndex - 1)
                }
            }

            else -> {}
        }
    }

    /**
     * A pageNum of -1 keeps the current index; any other value replaces it.
     */
    fun loadListDataSuccess(getListDataType: GetListDataType, pageNum: Int = -1) {
        if (getListDataType == GetListDataType.DEFAULT) return
        mRepository.loadPageIndex = if (pageNum == -1) mRepository.loadPageIndex else pageNum
        getListDataType.result = true
        // result is already true at this point, but a page left in RETRY or EMPTY is not switched
        // back to CONTENT. Only PAGE_REFRESH sets CONTENT; other kinds keep their page state.
        if (pageStateLiveData.value != PageState.RETRY && pageStateLiveData.value != PageState.EMPTY) {
            when (getListDataType) {
                GetListDataType.PAGE_REFRESH -> {
                    setPageStateValue(PageState.CONTENT)
                }

                else -> {
                }
            }
        } else {
            GCLog.d(
                TAG,
                "loadListDataSuccess() not loading,return"
            )
            return
        }
    }

    /**
     * Returns the launched Job so callers can cancel it. dealData runs only for responses whose
     * isSuccess is true. requestError sees every failure, and returning true from it skips the
     * list rollback and toast.
     */
    fun <T : BaseResponseInfo> requestData(
        block: (suspend (NetCacheParam?) -> T?),
        isShowLoading: Boolean = false,
        delayTime: Long = 0,
        getListDataType: GetListDataType = GetListDataType.DEFAULT,
        requestError: (RequestErrorException) -> Boolean = { false },
        dealData: suspend (T) -> Unit = {},
        cacheControl: NetCacheParam? = null,
    ): Job {
        // Any exception from the setup steps, delay or block lands in the outer onFailure, which
        // reports it as code 1000 with the exception message or "api Exception".
        return viewModelScope.launch(exceptionHandler) {
            runCatching {
                if (isShowLoading) loadDialogStateLiveData.value = LoadDialogState.SHOW
                // Moves the page index before the request, so getLoadPageIndex below already
                // reflects the page being fetched.
                loadListDataBefore(getListDataType)
                com.hihonor.gamecenter.bu_base.ext.runInIOThread {
                    if (delayTime != 0L) delay(delayTime)
                    // The request is always made with a null cache parameter here. A null
                    // response (the request layer's failure result) ends in onFailure below.
                    val response = checkNotNull(block(null))
                    response
                }
            }.onSuccess { it ->
                runCatching {
                    if (it.isSuccess()) {
                        // Stamps the response with the load kind and page index so dealData can
                        // tell a refresh from a load-more.
                        it.getListDataType = getListDataType.type
                        it.listDataPageIndex = getLoadPageIndex()
                        GCLog.d(
                            "gc_cache_tag",
                            "BaseResponseInfo cache mode ${it.cacheResParam}"
                        )
                        dealData(it)
                        // Passes the response's page index back, so any change dealData makes to
                        // listDataPageIndex becomes the repository's index.
                        loadListDataSuccess(getListDataType, it.listDataPageIndex)
                    } else {
                        // Server-reported failures, where isSuccess is false, go through errorDeal
                        // with the response's own code and message.
                        com.hihonor.gamecenter.bu_base.ext.runInMainThread {
                            errorDeal(
                                getListDataType,
                                it.errorCode,
                                it.errorMessage,
                                block = block.toString(),
                                requestError = requestError
                            )
                        }
                    }
                    // If dealData or loadListDataSuccess throws, control jumps to the logging
                    // below, which dismisses the dialog and marks the list load as failed instead.
                    if (isShowLoading) loadDialogStateLiveData.value = LoadDialogState.DISMISS
                }.onFailure {
                    LogRegistryHelper.logError(
                        "dealData with error ",
                        it.message,
                        TAG
                    )
                    if (isShowLoading) loadDialogStateLiveData.value = LoadDialogState.DISMISS
                    loadListDataFail(getListDataType)
                }
            }.onFailure {
                com.hihonor.gamecenter.bu_base.ext.runInMainThread {
                    if (isShowLoading) loadDialogStateLiveData.value = LoadDialogState.DISMISS
                    errorDeal(
                        getListDataType,
                        1000,
                        it.message ?: "api Exception",
                        it,
                        block.toString(),
                        requestError
                    )
                }
            }
        }
    }

    /**
     * On the main thread the value is set at once and is visible to the next read. From any other
     * thread postValue queues it, so a read right after may still see the old state.
     */
    fun setPageStateValue(pageState: PageState) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            pageStateLiveData.value = pageState
        } else {
            pageStateLiveData.postValue(pageState)
        }
    }

}
