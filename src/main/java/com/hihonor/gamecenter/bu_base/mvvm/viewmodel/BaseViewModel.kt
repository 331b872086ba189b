/*
 * Abstract Android ViewModel base that gives each page LiveData channels for toasts, page state
 * and a loading dialog, plus a deprecated coroutine helper that reports a request's outcome into a
 * caller-supplied LiveData. The helper launches in viewModelScope and may post Loading first. It
 * then runs the block on the IO dispatcher after an optional delay. Back on the main dispatcher it
 * posts Success or Error according to the response's errorCode, and any thrown exception also
 * becomes Error.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  ViewModel基类
 *  Viewmodel层
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {

    private val TAG = "BaseViewModel"

    /**
     * Nullable until a subclass or page assigns it; nothing in this class reads it.
     */
    var reportPageParamBean: ReportPageParamBean? = null

    /**
     * Carries literal message text, while toastResLiveData carries a string resource ID.
     */
    val toastMassageLiveData = MutableLiveData<String>()

    val toastResLiveData = MutableLiveData<Int>()

    val pageStateLiveData = MutableLiveData<PageState>()

    val loadDialogStateLiveData = MutableLiveData<LoadDialogState>()

    enum class PageState {
        LOADING, RETRY, CONTENT, EMPTY,
    }

    /**
     * message is a var on an enum constant, so setMessage changes the shared singleton, and the
     * new text stays for every later use of SHOW or DISMISS.
     */
    enum class LoadDialogState(var message: Int) {
        SHOW(R.string.zy_footer_loading),
        DISMISS(R.string.zy_footer_loading);

        fun setMessage(message: Int): LoadDialogState {
            this.message = message
            return this
        }
    }

    @Deprecated("")
    fun <T : Any> request(
        block: suspend () -> T?,
        result: MutableLiveData<in BaseResult<T>>,
        isShowLoading: Boolean = false,
        delayTime: Long = 0,
        callParams: () -> HashMap<String, Any?>? = { null },
        dealData: (T) -> Any? = { }
    ): Job {
        return viewModelScope.launch {

            GCLog.i(TAG, "request begin isShowLoading:$isShowLoading")

            try {

                if (isShowLoading) {
                    // Set before switching to IO, so observers see Loading before the block runs.
                    result.value = BaseResult.Loading(System.currentTimeMillis())
                }

                withContext(Dispatchers.IO) {
                    if (delayTime != 0L) delay(delayTime)
                    val response = block()
                    // Only a BaseResponseInfo result leads to Success or Error; any other value,
                    // null included, is just logged and leaves result as it was.
                    if (response is BaseResponseInfo) {
                        // LiveData.value may only be set on the main thread, and dealData also
                        // runs there.
                        withContext(Dispatchers.Main) {
                            var errorCode = response.errorCode
                            val errorMessage = response.errorMessage
                            // An errorCode of 0 is success; for example, errorCode 401 posts Error
                            // wrapping a RequestErrorException with code 401, the response message
                            // and null data.
                            if (errorCode == 0) {
                                // Runs before Success is posted, so observers see any changes
                                // dealData makes; its return value is ignored.
                                dealData(response)
                                result.value = BaseResult.Success(response)
                                GCLog.i(TAG, "request Success")
                            } else {
                                result.value = BaseResult.Error(
                                    RequestErrorException(
                                        errCode = errorCode,
                                        errMsg = errorMessage, data = null
                                    )
                                )

                                GCLog.i(TAG, "request errorCode:$errorCode")
                            }
                        }
                    } else {
                        GCLog.i(TAG, "request loading with resp is not BaseResponseInfo")
                    }
                }
            } catch (e: Exception) {
                result.value = BaseResult.Error(e)
                GCLog.e(TAG, "request exception")
            }
        }
    }
}
