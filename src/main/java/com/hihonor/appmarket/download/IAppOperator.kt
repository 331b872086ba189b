/*
 * Contract for adding an app and for binding a DownLoadProgressObserver's button state to a
 * BaseAppInfo.
 */
package com.hihonor.appmarket.download

import android.content.Context
import android.view.View
import com.hihonor.appmarket.network.data.BaseAppInfo

interface IAppOperator {
    fun addAppOnline(notifyType: String, appInfo: BaseAppInfo)

    fun initBtnState(mContext: Context, button: DownLoadProgressObserver, appInfo: BaseAppInfo)

    fun getDownBtnClickListener(): OnBtnClickListener

    /**
     * The empty default body means an implementer that skips this override ignores calls made with
     * a View.
     */
    fun initBtnState(view: View, button: DownLoadProgressObserver, appInfo: BaseAppInfo) {}
}
