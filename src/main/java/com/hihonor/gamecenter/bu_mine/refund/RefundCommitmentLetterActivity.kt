/*
 * Shows a refund commitment letter in one of two modes, chosen by the "isLookCommitmentLetter"
 * intent extra: a read-only view, or a confirm mode where the user ticks items and signs. initView
 * reads the extras and wires the controls. initData asks the view model for the letter, and the
 * LiveData observers fill the screen from its answer. In confirm mode the signature comes back
 * from RefundWriteNameActivity through onActivityResult and is uploaded on an IO coroutine, which
 * stores the returned path in mSignImageUrl. The agree button submits only when every required
 * item is ticked and that path is non-empty; a successful sign opens RefundOrderStateActivity.
 */
package com.hihonor.gamecenter.bu_mine.refund

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundPostFileReq
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundLetterBinding
import com.hihonor.gamecenter.bu_mine.refund.adapter.CommitmentLetterContentAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.LocalCommitmentLetterContent
import com.hihonor.gamecenter.bu_mine.refund.bean.PostImageUrl
import com.hihonor.gamecenter.bu_mine.refund.utils.RefundFileHelper
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.RefundCommitmentLetterViewModel
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MiscHelpers

class RefundCommitmentLetterActivity : BaseUIActivity<RefundCommitmentLetterViewModel, ActivityRefundLetterBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_refund_letter

    /**
     * Read from the "refundApplyId" extra in initView. It is null when the extra is absent, and is
     * then passed as is to the view model and to the next screen.
     */
    private var mRefundApplyId: String? = null
    /**
     * Set once in initView, defaulting to false. It decides the button labels, whether list items
     * start selected, and whether the signature is loaded from the server or written by the user.
     */
    private var mIsLookCommitmentLetter = false // 确认承诺书点还是查看承诺书
    /**
     * Server path of the uploaded signature. It stays null until an upload returns a path, and is
     * reset to null at the start of each new upload, so submitting is blocked while an upload is
     * still running.
     */
    private var mSignImageUrl: String? = null
    /**
     * Starts empty; the letter observer fills it with setList.
     */
    private val mAdapter: CommitmentLetterContentAdapter by lazy {
        CommitmentLetterContentAdapter(arrayListOf())
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.TOP
    }
    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }
    override fun supportLoadAndRetry() = true

    /**
     * Skips the request when the response LiveData already holds a value, such as one kept from an
     * earlier call. mRefundApplyId is only set in initView, so the request carries it only if
     * initView has already run.
     */
    override fun initData() {
        if (viewModel.commitmentLetterShowResp.value == null) {
            viewModel.commitmentLetterInfoShow(mRefundApplyId)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The loading dialog shown in initView is dismissed on every response, but the views are
        // filled only when data is non-null.
        viewModel.commitmentLetterShowResp.observe(this) {
            dismissLoadingDialog()
            it?.data?.let { commitmentLetterShowBean ->
                binding.scrollView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                binding.refundInfoParentName.text = String.format(getString(R.string.refund_letter_parent_name), commitmentLetterShowBean.parentName)
                binding.refundInfoIdCard.text = String.format(getString(R.string.refund_letter_id_card), commitmentLetterShowBean.idNumber)
                binding.refundInfoAcceptanceAccount.text = String.format(getString(R.string.refund_letter_acceptance_account), commitmentLetterShowBean.accountName)
                binding.refundInfoMoney.text = String.format(getString(R.string.refund_letter_money), commitmentLetterShowBean.refundAmount)
                // Each server item is wrapped with a selection flag preset to the mode. In view
                // mode every item starts ticked; in confirm mode every item starts unticked.
                val itemsList = ArrayList<LocalCommitmentLetterContent>()
                commitmentLetterShowBean.list?.forEach {
                    val localCommitmentLetterContent = LocalCommitmentLetterContent()
                    localCommitmentLetterContent.commitmentLetterContent = it
                    localCommitmentLetterContent.isSelect = mIsLookCommitmentLetter
                    itemsList.add(localCommitmentLetterContent)
                }
                // 查看承诺书则直接显示已经阅读
                mAdapter.mIsLookCommitmentLetter = mIsLookCommitmentLetter
                mAdapter.setList(itemsList)
                // In view mode the stored signature is fetched as a bitmap through Glide, with the
                // signature background as placeholder. PostImageUrl wraps the path and type for
                // the request.
                if (mIsLookCommitmentLetter) {
                    // 查看承诺书，显示用户签名
                    commitmentLetterShowBean.sign?.let {
                        Glide.with(this@RefundCommitmentLetterActivity).asBitmap().placeholder(R.drawable.bg_refund_commitment_letter_signature).load(PostImageUrl(RefundPostFileReq(it.path, it.type))).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                binding.letterSignatureWrite.setImageBitmap(resource)
                            }
                        })
                    }
                    binding.letterSignatureWriteEmptyHint.visibility = View.GONE
                    binding.refundLetterSignatureHint.visibility = View.GONE
                }
            }
        }
        // On error the scroll content is swapped for the empty view. The title is set here because
        // initView leaves it blank. A toast appears only in view mode and only when the message is
        // non-empty.
        viewModel.commitmentLetterShowError.observe(this) {
            MiscHelpers.logErrorWithInt("commitmentLetterShowError   errorCode = ", it.errCode," ;; errorMsg =   ",it.errMsg, TAG)
            binding.scrollView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            dismissLoadingDialog()
            setActivityTitle(getString(R.string.refund_letter_title))
            if (mIsLookCommitmentLetter && it.errMsg.isNotEmpty()) {
                XToast.showShortToast(it.errMsg)
            }
        }

        // Re-enables the button that the agree click disabled before submitting. Finishing after
        // starting the state screen keeps this letter out of the back stack.
        viewModel.commitmentLetterSignResp.observe(this) {
            binding.buttonAgree.isEnabled = true
            if (it.isSuccess()) {
                val intent = Intent(this, RefundOrderStateActivity::class.java)
                intent.putExtra("RefundOrderStateStyle", "style_refund_commitment_letter")
                intent.putExtra("refundApplyId", mRefundApplyId)
                startActivity(intent)
                finish()
            } else {
                XToast.showShortToast(getString(R.string.pin_fail))
            }
        }

        // Failure only re-enables the button and logs; the user sees no message.
        viewModel.commitmentLetterSignRespError.observe(this) {
            binding.buttonAgree.isEnabled = true
            MiscHelpers.logErrorWithInt("commitmentLetterSignRespError errorCode = ", it.errCode," ;; errorMsg =   ",it.errMsg, TAG)
        }
    }

    override fun initView() {
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_cancel)
        setTopBarStatusBarHeight()
        initTitleTopBarStyle()
        // The title stays blank until the error path sets it.
        setActivityTitle("")
        showLoadingDialog()
        // These two extras must be read before anything below that branches on the mode.
        mRefundApplyId = intent.getStringExtra("refundApplyId")
        mIsLookCommitmentLetter = intent.getBooleanExtra("isLookCommitmentLetter", false)
        // With nested scrolling off, the list moves together with the surrounding scroll view
        // instead of scrolling on its own.
        binding.rvContentList.isNestedScrollingEnabled = false // 禁止滑动
        binding.rvContentList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvContentList.adapter = mAdapter
        binding.rvContentList.clearAnimation()
        // With zero durations, the notifyItemChanged call from a check box click redraws the item
        // at once with no animation.
        binding.rvContentList.itemAnimator?.addDuration = 0
        binding.rvContentList.itemAnimator?.changeDuration = 0
        binding.rvContentList.itemAnimator?.moveDuration = 0
        binding.rvContentList.itemAnimator?.removeDuration = 0
        // View mode forces the main agree box on and locks it. It also sets no item listener and
        // no signature click, so nothing on the screen can be edited.
        if (mIsLookCommitmentLetter) {
            // 查看承诺书，不能编辑
            binding.letterHint.visibility = View.GONE
            binding.cbAgree.isChecked = true
            binding.cbAgree.isEnabled = false
            binding.buttonAgree.text = getString(R.string.i_see)
            binding.buttonCancel.text = getString(R.string.zy_dialog_exit)
        } else {
            // 确认承诺书，可以编辑
            mAdapter.setOnCheckBoxClickListener(object: CommitmentLetterContentAdapter.OnCheckBoxClickListener{
                // The guard ignores positions outside the data: with 3 items, position 3 is
                // dropped.
                override fun onCheckBoxClick(isChecked: Boolean, position: Int) {
                    if (mAdapter.data.size > position) {
                        mAdapter.data[position].isSelect = isChecked
                        mAdapter.notifyItemChanged(position)
                    }
                }
            })
            binding.letterSignatureWrite.setOnClickListener {
                val intent = Intent(this@RefundCommitmentLetterActivity, RefundWriteNameActivity::class.java)
                // The result arrives in onActivityResult under REQUEST_CODE_WRITE_NAME.
                IntentUtils.safeStartActivityForResultStatic(this@RefundCommitmentLetterActivity, intent, REQUEST_CODE_WRITE_NAME)
            }
        }
        binding.buttonAgree.setOnClickListener {
            // Ignores rapid repeat taps so the letter is not signed twice.
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "btnNext isFastDoubleClick")
                return@setOnClickListener
            }
            if (mIsLookCommitmentLetter) {
                finish()
                return@setOnClickListener
            }
            // The flag starts true if the main box is unchecked, and the loop sets it to true for
            // any item whose needAgree is true and that is not selected. return@let only leaves
            // the let, so the loop still visits every item, but the flag never goes back to false.
            // For example, with the main box checked and items [required and selected, required
            // and unselected], the flag ends true.
            var isHasNoSelect = !binding.cbAgree.isChecked
            for (content in mAdapter.data) {
                content.commitmentLetterContent?.let {
                    if (it.needAgree == true && content.isSelect == false) {
                        isHasNoSelect = true
                        return@let
                    }
                }
            }
            GCLog.i(TAG, "buttonAgree click isHasNoSelect = $isHasNoSelect  ;;mSignImageUrl.isNullOrEmpty() =${mSignImageUrl.isNullOrEmpty()}")
            // A null or empty signature path also blocks submitting, which covers both "not
            // signed" and "upload not finished or failed".
            if (isHasNoSelect || mSignImageUrl.isNullOrEmpty()) {
                // 判断是否有必选项没有勾选
                noSelectedOrSignature()
                return@setOnClickListener
            }
            // Stays disabled until the sign response or the sign error observer enables it again.
            binding.buttonAgree.isEnabled = false
            viewModel.commitmentLetterSign(mRefundApplyId, mSignImageUrl)
        }
        // Cancel closes the screen directly only in view mode; in confirm mode the user must first
        // confirm giving up.
        binding.buttonCancel.setOnClickListener {
            if (mIsLookCommitmentLetter) {
                finish()
            } else {
                showCancelApplyDialog()
            }
        }
    }

    /**
     * Gives the status and navigation bars a white background, with dark icons unless the device
     * is in dark mode.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.common_color_white)
            .statusBarColor(R.color.common_color_white)
            .statusBarDarkFont(ImmersionBarHelper.isDarkMode(this).not())
            .navigationBarDarkIcon(ImmersionBarHelper.isDarkMode(this).not())
            .init()
    }

    /**
     * Marks the signature box as empty only when no uploaded path exists. The hint dialog is shown
     * in both cases.
     */
    private fun noSelectedOrSignature() {
        if (mSignImageUrl.isNullOrEmpty()) {
            // 手写签名未书写，显示空签名提示
            binding.letterSignatureWrite.setBackgroundResource(R.drawable.bg_refund_commitment_letter_signature_empty)
            binding.letterSignatureWriteEmptyHint.visibility = View.VISIBLE
            Glide.with(this@RefundCommitmentLetterActivity).load("").into(binding.letterSignatureWrite)
        }
        // 弹窗提示
        showHintDialog()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and its only button closes the dialog
     * and finishes the activity.
     */
    private fun showCancelApplyDialog() {
        DialogCustomFragment.Builder()
            .setTitle(R.string.refund_application_give_up)
            .setContent(R.string.refund_letter_cancel_apply_dialog_content)
            .setPositive(R.string.i_see)
            .isCancelable(false)
            .setOnClickPositiveListener {
                it.dismiss()
                finish()
            }
            .build()
            .showInActivity(this)
    }

    /**
     * This dialog's only action is to close it; the screen state stays as it was.
     */
    private fun showHintDialog() {
        DialogCustomFragment.Builder()
            .setTitle(R.string.china_game_employ_service_title)
            .setContent(R.string.refund_letter_hint_dialog_content)
            .setPositive(R.string.picture_completed)
            .isCancelable(false)
            .setOnClickPositiveListener {
                it.dismiss()
            }
            .build()
            .showInActivity(this)
    }

    /**
     * Paints the root and the top bar white and applies the same bar settings as setStatusBar.
     */
    private fun initTitleTopBarStyle() {
        binding.root.setBackgroundResource(R.color.common_color_white)
        setTopBarWithColor(resources.getColor(R.color.common_color_white))
        val topBarBinding = getTopBarBinding()
        GCLog.i(TAG, "initTitleTopBarStyle topBarBinding = $topBarBinding  ;;topBarBinding?.vMask =${topBarBinding?.vMask}")
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.common_color_white)
            .statusBarColor(R.color.common_color_white)
            .statusBarDarkFont(ImmersionBarHelper.isDarkMode(this).not())
            .navigationBarDarkIcon(ImmersionBarHelper.isDarkMode(this).not())
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results from other request codes, are ignored.
        if (REQUEST_CODE_WRITE_NAME == requestCode && resultCode == Activity.RESULT_OK) {
            // runCatching only covers the code run directly here; an exception thrown inside the
            // launched coroutine is not caught by onFailure.
            runCatching {
                data?.let { resultIntent ->
                    // 手写用户签名返回
                    val imageByte: ByteArray? = resultIntent.getByteArrayExtra("result_image")
                    Glide.with(this).asDrawable().load(imageByte).into(binding.letterSignatureWrite)
                    binding.letterSignatureWrite.setBackgroundResource(R.drawable.bg_refund_commitment_letter_signature)
                    binding.letterSignatureWriteEmptyHint.visibility = View.GONE
                    // 上传用户手写签名
                    mSignImageUrl = null
                    lifecycleScope.launch(Dispatchers.IO) {
                        // If there are no bytes or the upload returns null, mSignImageUrl stays
                        // null.
                        val imageRespBean = imageByte?.let {
                            // Runs on Dispatchers.IO, so the upload does not block the main
                            // thread.
                            RefundFileHelper.refundUploadByteArray(UPLOAD_FILE_NAME, PostFileType.IMAGE,
                                it
                            )
                        } ?: return@launch
                        // A response without data or without imagePath leaves the path null, so
                        // the agree button keeps asking for a signature.
                        mSignImageUrl = imageRespBean.data?.imagePath
                        // The view change goes back to Dispatchers.Main, because views must be
                        // touched on the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (mSignImageUrl.isNullOrEmpty().not()) {
                                binding.refundLetterSignatureHint.visibility = View.GONE
                            }
                        }
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "onActivityResult: error=${it.message}")
            }
        }
    }

    companion object {
        val TAG = "RefundCommitmentLetterActivity"
        private const val UPLOAD_FILE_NAME = "handwritten_name.jpeg"
        /**
         * Matches the check in onActivityResult; the signature result is handled only under this
         * code.
         */
        const val REQUEST_CODE_WRITE_NAME = 1001
    }
}
