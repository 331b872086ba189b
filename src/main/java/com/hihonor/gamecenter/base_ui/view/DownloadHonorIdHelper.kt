/*
 * Shows one shared dialog that prompts installing the com.hihonor.id package, then displays its
 * download progress. showDialog builds the view and stores the progress bar and percentage text in
 * object-level fields. syncDownloadProgress runs on the main thread from the app scope and writes
 * into those fields only for that package. dismiss closes the dialog and clears every reference,
 * so any later progress calls change nothing until showDialog runs again.
 */
package com.hihonor.gamecenter.base_ui.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DownloadHonorIdHelper {

    private const val ACCOUNT_PKG_NAME = "com.hihonor.id"
    private const val PROGRESS_FINISH = 100
    private const val DOWNLOAD_COMPLETED = 108
    private const val DIRECT_INSTALL = 201

    /**
     * Shared between showDialog and syncDownloadProgress; these are null whenever no dialog is
     * open, so progress updates are then silently dropped.
     */
    private var mProgressBar: HwProgressBar?=null
    private var mTvProgress: HwTextView?=null

    private var mDialog:DialogCustomFragment?=null

    /**
     * Called from the cancel button and on completion; a repeated call only re-nulls fields that
     * are already null.
     */
    fun dismiss(){
        mDialog?.dismiss()
        mDialog = null
        mProgressBar = null
        mTvProgress = null
    }

    fun showDialog(activity: FragmentActivity,progress: Int,clickDownload:View.OnClickListener,cancelDownload:View.OnClickListener){
        val view = View.inflate(activity, R.layout.dialog_download_progress,null)
        val tvDialogContent = view.findViewById<HwTextView>(R.id.hwdialogpattern_content)
        val tvLeftBtn:TextView? = view.findViewById(R.id.button1)
        val tvRightBtn = view.findViewById<HwTextView>(R.id.button2)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mTvProgress = view.findViewById(R.id.tv_progress)
        val group = view.findViewById<Group>(R.id.group_progress)
        // The progress group starts hidden, and its visibility later serves as the marker that a
        // download has been started.
        group.visibility = View.GONE

        tvDialogContent?.setText(R.string.install_hi_honor_id_tip)
        tvLeftBtn?.text = LanguageHelper.lowercaseWithFirstCaps(
            AppContext.appContext.getString(
                R.string.zy_cancel
            )
        )

        tvRightBtn?.text = LanguageHelper.lowercaseWithFirstCaps(
            AppContext.appContext.getString(
                R.string.zy_app_install
            )
        )
        tvRightBtn?.setTextColor(AppContext.getColor(R.color.game_center_base_white))
        tvRightBtn?.setBackgroundResource(R.drawable.shape_dialog_custom_button_magic_accent)


        mDialog = DialogCustomFragment.Builder().setDialogType(9)
            .setCustomView(view)
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_app_install)))
            .setOnClickPositiveListener {
                // The progress value shown here is the one passed to showDialog, captured when the
                // dialog was built; for example, passing 0 shows "0%" until the first
                // syncDownloadProgress call.
                clickDownload.onClick(null)
                group.visibility = View.VISIBLE
                tvDialogContent?.text = AppContext.appContext.getString(R.string.zy_download_downloading_now) + "..."
                tvRightBtn.visibility = View.GONE
                mProgressBar?.progress = progress
                mTvProgress?.text = "${progress}%"

            }
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_cancel)))
            .setOnClickNegativeListener {
                // group is a captured local rather than a cleared field, so the visibility check
                // below still works after dismiss.
                DownloadHonorIdHelper.dismiss()
                // Only cancel when the download has already been started
                if(group.visibility == View.VISIBLE) {
                    cancelDownload.onClick(null)
                }
            }.build()
            .showInActivity(activity)
    }

    fun syncDownloadProgress(
        pkgName: String,
        progress: Int,
        state: Int
    ) {
        // View fields are touched only on the main dispatcher, and the package filter is evaluated
        // inside the coroutine.
        getAppScope().launch(Dispatchers.Main) {
            if (pkgName == ACCOUNT_PKG_NAME) {
                mProgressBar?.progress = progress
                mTvProgress?.text = "${progress}%"
                // Any one condition closes the dialog; for example, progress 100 dismisses it
                // whatever the state value is.
                if(state == DOWNLOAD_COMPLETED || state == DIRECT_INSTALL || progress == PROGRESS_FINISH){
                    dismiss()
                }
            }
        }
    }

}
