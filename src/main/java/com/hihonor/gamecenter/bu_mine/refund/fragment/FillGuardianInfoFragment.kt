/*
 * Collects a minor's guardian details for a refund request (name, ID number, phone, relationship)
 * and three grids of uploaded files, then saves them as a draft through the activity-scoped
 * FillRefundInfoViewModel. Earlier data arrives through guardianInfoInitLiveData and fills the
 * fields and the three mutable ImageBean lists, marking any item the review rejected. Each picked
 * file goes from onActivityResult through the fragment's own viewModel into a byte array and is
 * inserted into its list in the uploading state; uploadImage later rewrites that same entry as
 * success or failure. Every change to text, relationship or lists reruns updateButtonVisibility.
 * Submitting validates everything again and disables the button, and guardianInfoDraftObserver
 * re-enables it and either navigates or shows the error.
 */
package com.hihonor.gamecenter.bu_mine.refund.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.RelationShipInfo
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundFileBean
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.ext.openSystemGalleryByType
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.GridHorizontalDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundGuardianInfoBinding
import com.hihonor.gamecenter.bu_mine.refund.FillRefundInfoActivity
import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter
import com.hihonor.gamecenter.bu_mine.refund.adapter.RefundRelationShipAdapter
import com.hihonor.gamecenter.bu_mine.refund.bean.GuardianInfoBean
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean
import com.hihonor.gamecenter.bu_mine.refund.utils.FillInfoCheckUtils
import com.hihonor.gamecenter.bu_mine.refund.utils.MediaUtils
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillGuardianInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.widget.ReFundClickableSpan
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Also receives taps on the "example" link spans built in initHintText; onSpanClick opens the
 * matching sample-picture dialog.
 */
class FillGuardianInfoFragment :
    BaseUIFragment<FillGuardianInfoViewModel, FragmentFillRefundGuardianInfoBinding>(),
    ReFundClickableSpan.ISpanClick {

    companion object {
        /**
         * Upper bound on files per list. When an added file makes a list hold this many files plus
         * the "add" tile, the tile is dropped. A list loaded from the server gets no tile once it
         * already has this many files.
         */
        private const val IMAGE_LIST_MAX_SIZE: Int = 5

        private const val EDITTEXT_MAX_LENGTH: Int = 18

        /**
         * Request codes that route gallery results in onActivityResult to the first, second and
         * third list respectively.
         */
        private const val REQUEST_CODE_ONE: Int = 116
        private const val REQUEST_CODE_TWO: Int = 117
        private const val REQUEST_CODE_THREE: Int = 118

        const val TAG = "FillGuardianInfoFragment"

        fun newInstance(): FillGuardianInfoFragment {
            return FillGuardianInfoFragment()
        }
    }

    /**
     * Shared with the host activity, so page navigation, draft saving and error toasts go through
     * it. It is assigned in initView and stays null when the fragment has no activity.
     */
    private var activityViewModel: FillRefundInfoViewModel? = null

    /**
     * Overwritten by each add*PictureView call, so after initView it holds the third grid's
     * manager. onConfigurationChanged reads the managers back from the RecyclerViews instead.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Stays -1 until a relationship is chosen; otherwise it is an index into mRelationship, from 0
     * to 3. onNextButtonClick refuses to submit at -1 and sends the value as the first
     * GuardianInfoBean argument.
     */
    private var relationNum: Int = -1
    /**
     * Guards the relationship dialog. It is cleared when the dialog opens and set back only by the
     * dialog's confirm or cancel handler, so repeated taps cannot stack dialogs.
     */
    private var isCheck: Boolean = true

    /**
     * Each list backs one upload grid. Entries with type 1 are files and are the only ones counted
     * or submitted. The list is replaced wholesale by the init methods and by the remote load, and
     * the same instance is handed to the adapter, so the indices used in notify calls match the
     * grid.
     */
    var mFirstImageBeanList: MutableList<ImageBean> = ArrayList()
    var mSecondImageBeanList: MutableList<ImageBean> = ArrayList()
    var mThirdImageBeanList: MutableList<ImageBean> = ArrayList()

    /**
     * Created in the add*PictureView methods, each bound to a listener that wraps this fragment;
     * setList is given the matching list above.
     */
    var mAddFirstImageAdapter: AddImageAdapter? = null
    var mAddSecondImageAdapter: AddImageAdapter? = null
    var mAddThirdImageAdapter: AddImageAdapter? = null

    /**
     * Holds every clickable span created by initHintText, so resetRefundClickSpan can clear their
     * listeners before the view is rebuilt and when the fragment is destroyed.
     */
    private var refundClickSpanList = arrayListOf<ReFundClickableSpan>()

    /**
     * Options for the relationship dialog, rebuilt by addSelecterData in mRelationship order so
     * that position i corresponds to relationNum i. The init observer marks the saved option as
     * checked.
     */
    var refundGuardianNameBeans: ArrayList<RelationShipInfo> = ArrayList()

    /**
     * The order here defines the relationship codes. showRelation maps a chosen label back to its
     * index and showInitRelation maps a saved index to its label, so reordering this array changes
     * what is saved.
     */
    val mRelationship = arrayOf(
        R.string.refund_registration_parent,
        R.string.refund_registration_grandparents,
        R.string.refund_registration_maternal_grandparents,
        R.string.refund_registration_other
    )

    /**
     * Receives the result of saveGuardianInfoDraft. onNextButtonClick disables the submit button
     * before saving, so the button is re-enabled here whatever the outcome. errCode 0 means
     * success and moves to the next page; any other code is passed to showErrorToast.
     */
    private val guardianInfoDraftObserver = Observer<RequestErrorException> { t ->
        binding.btnSubmit.isEnabled = true
        if (t.errCode == 0) {
            activityViewModel?.navigateToNextPage()
        } else {
            activityViewModel?.showErrorToast(t.errCode)
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_fill_refund_guardian_info
    }

    override fun initData() {

    }

    /**
     * Observers attach only if activityViewModel is already set, which happens in initView.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Restores previously saved data. Each non-null field is written back. When
        // needUpdateItemList says review did not pass for that field's key, its underline turns
        // the error color and its notice is shown. The file lists and the button state are
        // refreshed last.
        activityViewModel?.guardianInfoInitLiveData?.observe(this, Observer { bean ->
            if (bean.guardianName != null) {
                // Replacing the whole range of the current Editable and passing it to setText
                // leaves the field holding exactly the saved value. The text watcher fires and
                // updates the clear icon and the button.
                binding.etNameGuardian.setText(
                    binding.etNameGuardian.text.replace(
                        0,
                        binding.etNameGuardian.text.length,
                        bean.guardianName.toString()
                    )
                )
                if (bean.needUpdateItemList != null &&
                    !FillInfoCheckUtils.refundInfoReviewPassed("guardianName", bean.needUpdateItemList)
                ) {
                    // The error color marks the underline and the notice explains it.
                    // onNextButtonClick resets both to gray and hidden once the field passes.
                    binding.lineErrInfoOne.background = ContextCompat.getDrawable(
                        AppContext.appContext,
                        R.color.magic_color_8
                    )
                    binding.tvErrNoticeOne.visibility = View.VISIBLE
                }
            }
            if (bean.guardianIdCard != null) {
                binding.etCardGuardian.setText(
                    binding.etCardGuardian.text.replace(
                        0,
                        binding.etCardGuardian.text.length,
                        bean.guardianIdCard.toString()
                    )
                )
                if (bean.needUpdateItemList != null &&
                    !FillInfoCheckUtils.refundInfoReviewPassed("guardianIdCard", bean.needUpdateItemList)
                ) {
                    binding.lineErrInfoTwo.background = ContextCompat.getDrawable(
                        AppContext.appContext,
                        R.color.magic_color_8
                    )
                    binding.tvErrNoticeTwo.visibility = View.VISIBLE
                }
            }
            if (bean.guardianPhone != null) {
                binding.etPhoneGuar.setText(
                    binding.etPhoneGuar.text.replace(
                        0,
                        binding.etPhoneGuar.text.length,
                        bean.guardianPhone.toString()
                    )
                )
                if (bean.needUpdateItemList != null &&
                    !FillInfoCheckUtils.refundInfoReviewPassed("guardianPhone", bean.needUpdateItemList)
                ) {
                    binding.lineErrInfoThree.background = ContextCompat.getDrawable(
                        AppContext.appContext,
                        R.color.magic_color_8
                    )
                    binding.tvErrNoticeThree.visibility = View.VISIBLE
                }
            }
            if (bean.relationship.toString().isNotEmpty()) {
                // A negative value leaves relationNum and the label untouched, so the field stays
                // empty and submission stays blocked. Example: relationship 2 sets relationNum to
                // 2, shows the label of mRelationship[2] and checks only option 2 in the dialog
                // list.
                if (bean.relationship >= 0) {
                    relationNum = bean.relationship
                    showInitRelation(bean.relationship)
                    // Makes the dialog start with the saved option selected. All other options are
                    // unchecked, including option 0, which addSelecterData pre-checks.
                    for (i in 0 until refundGuardianNameBeans.size) {
                        if (i == relationNum) {
                            refundGuardianNameBeans[i].isChecked = true
                        } else {
                            refundGuardianNameBeans[i].isChecked = false
                        }
                    }
                }
                // Review is checked even when the saved relationship is negative, so a rejected
                // relationship is flagged either way.
                if (bean.needUpdateItemList != null &&
                    !FillInfoCheckUtils.refundInfoReviewPassed("relationship", bean.needUpdateItemList)
                ) {
                    binding.lineErrInfoFour.background = ContextCompat.getDrawable(
                        AppContext.appContext,
                        R.color.magic_color_8
                    )
                    binding.tvErrNoticeFour.visibility = View.VISIBLE
                }
            }
            // Replaces the three file lists with the server's files before the button state is
            // computed, so the count checks see them.
            initGuarddianListViewFromRemoteData(bean)
            updateButtonVisibility()
        })
        // guardianInfoDraftObserver is a single field instance, observed with this fragment as the
        // owner.
        activityViewModel?.guardianInfoDraftLiveData?.observe(this, guardianInfoDraftObserver)
    }

    /**
     * Order matters here. The activity ViewModel is fetched first so that later handlers can use
     * it. The relationship options are built before the dialog can open. The three grids are set
     * up last, and each ends with an updateButtonVisibility call that needs the bindings ready.
     */
    override fun initView() {
        activityViewModel =
            activity?.let { ViewModelProvider(it).get(FillRefundInfoViewModel::class.java) }
        binding.btnSubmit.setOnClickListener {
            onNextButtonClick(it)
        }
        binding.btnBack.setOnClickListener { onBackButtonClick(it) }
        addSelecterData()
        binding.tvRelationGuardian.setOnClickListener {
            onRelationClick(it)
        }
        binding.etNameGuardian.addTextChangedListener(textWatcherFri)
        binding.etCardGuardian.addTextChangedListener(textWatcherSec)
        binding.etPhoneGuar.addTextChangedListener(textWatcherThi)
        binding.ivDelOne.setOnClickListener {
            onNameClearClick(it)
        }
        binding.ivDelTwo.setOnClickListener {
            onCardClearClick(it)
        }
        binding.ivDelThree.setOnClickListener {
            onPhoneClearClick(it)
        }
        // Shared hint for the upload areas: the picture description and formats, then the video
        // description and formats.
        val hintText = "${
            context?.getString(R.string.refund_add_pic_desc)
        }${context?.getString(R.string.refund_upload_image_support_format)} " +
            context?.getString(R.string.refund_add_video_desc) + context?.getString(
            R.string.refund_upload_video_support_format
        )
        binding.refundRelationshipPictureTip.text = hintText

        // Clears spans from a previous view before initHintText registers new ones.
        resetRefundClickSpan()
        binding.refundUploadGuardianIdHint.let { initHintText(it) }
        binding.refundRegistrationBookExampleHint.let { initHintText(it) }
        binding.refundMedicalCertificateExampleHint.let { initHintText(it) }

        // Each call builds a grid and resets its list to just the "add" tile; remote data arriving
        // later replaces these lists.
        addOnePictureView()
        addTwoPictureView()
        addThirdPictureView()
    }

    private fun onBackButtonClick(view: View) {
        activityViewModel?.navigateToPreviousPage()
    }

    /**
     * Validates in field order and stops at the first problem with a toast. The order is: name; ID
     * number (non-empty and at least 18 characters); phone (at least 11 characters); relationship;
     * and finally the file rules in canJumpToNextPage. Each field that passes has its underline
     * reset to gray and its notice hidden.
     */
    private fun onNextButtonClick(view: View) {
        // Ignores a second tap that arrives too soon after the previous one, as judged by
        // ViewClickUtil.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.i(TAG, "btnNext isFastDoubleClick")
            return
        }
        // Only emptiness is checked for the name; any non-empty text passes.
        if (binding.etNameGuardian.text.isEmpty()) {
            binding.lineErrInfoOne.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.magic_color_8
            )
            binding.tvErrNoticeOne.visibility = View.VISIBLE
            val str: String = AppContext.getString(R.string.refund_info_not_fill)
            XToast.showShortToast(str)
            return
        } else {
            binding.lineErrInfoOne.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.color_gray_808
            )
            binding.tvErrNoticeOne.visibility = View.GONE
        }

        if (binding.etCardGuardian.text.isEmpty()) {
            binding.lineErrInfoTwo.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.magic_color_8
            )
            binding.tvErrNoticeTwo.visibility = View.VISIBLE
            val str: String = AppContext.getString(R.string.refund_info_not_fill)
            XToast.showShortToast(str)
            return
        } else {
            val idCardStr = binding.etCardGuardian.text.toString()
            // Only a minimum length is enforced here. Example: a 17-character value fails with
            // refund_info_id_erro; an 18-character value passes.
            if (idCardStr.length < 18) {
                binding.lineErrInfoTwo.background = ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.color.magic_color_8
                )
                binding.tvErrNoticeTwo.visibility = View.VISIBLE
                XToast.showShortToast(R.string.refund_info_id_erro)
                return
            }
            binding.lineErrInfoTwo.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.color_gray_808
            )
            binding.tvErrNoticeTwo.visibility = View.GONE
        }

        if (binding.etPhoneGuar.text.isEmpty()) {
            binding.lineErrInfoThree.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.magic_color_8
            )
            binding.tvErrNoticeThree.visibility = View.VISIBLE
            val str: String = AppContext.getString(R.string.refund_info_not_fill)
            XToast.showShortToast(str)
            return
        } else {
            val phoneStr = binding.etPhoneGuar.text.toString()
            // Example: a 10-character value is rejected with refund_info_phone_error; 11 or more
            // characters pass.
            if (phoneStr.length < 11) {
                binding.lineErrInfoThree.background = ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.color.magic_color_8
                )
                binding.tvErrNoticeThree.visibility = View.VISIBLE
                val str: String = AppContext.getString(R.string.refund_info_phone_error)
                XToast.showShortToast(str)
                return
            }
            binding.lineErrInfoThree.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.color_gray_808
            )
            binding.tvErrNoticeThree.visibility = View.GONE
        }

        // relationNum stays -1 until showRelation or the init observer sets it.
        if (relationNum == -1) {
            binding.lineErrInfoFour.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.magic_color_8
            )
            binding.tvErrNoticeFour.visibility = View.VISIBLE
            val str: String = AppContext.getString(R.string.refund_info_not_fill)
            XToast.showShortToast(str)
            return
        } else {
            binding.lineErrInfoFour.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.color.color_gray_808
            )
            binding.tvErrNoticeFour.visibility = View.GONE
        }
        val name: String = binding.etNameGuardian.text.toString()
        val mobile: String = binding.etPhoneGuar.text.toString()
        // Uppercased with Locale.ROOT so letters in the ID come out the same whatever the device
        // language. For example, a trailing x becomes X.
        val refundId: String = binding.etCardGuardian.text.toString().uppercase(Locale.ROOT)
        // Runs after the field checks, so its toasts appear only once all text fields are valid.
        if (!canJumpToNextPage()) {
            return
        }

        // Only file entries (type 1) are submitted and the "add" tile is skipped. A file with no
        // refundFileBean is sent as an empty RefundFileBean.
        val firstFileList = ArrayList<RefundFileBean>()
        mFirstImageBeanList.forEach {
            if (it.type == 1) {
                firstFileList.add(it.refundFileBean ?: RefundFileBean())
            }
        }

        val secondFileList = ArrayList<RefundFileBean>()
        mSecondImageBeanList.forEach {
            if (it.type == 1) {
                secondFileList.add(it.refundFileBean ?: RefundFileBean())
            }
        }

        val thirdFileList = ArrayList<RefundFileBean>()
        mThirdImageBeanList.forEach {
            if (it.type == 1) {
                thirdFileList.add(it.refundFileBean ?: RefundFileBean())
            }
        }

        // Stays disabled until guardianInfoDraftObserver reports the save result, so the draft
        // cannot be saved twice while the result is outstanding.
        binding.btnSubmit.isEnabled = false
        // Arguments are passed as relationNum, name, mobile and the uppercased ID, followed by the
        // lists in the order third, second, first.
        val guardianInfoBean = GuardianInfoBean(
            relationNum,
            name,
            mobile,
            refundId,
            thirdFileList,
            secondFileList,
            firstFileList
        )
        activityViewModel?.saveGuardianInfoDraft(guardianInfoBean)
    }

    /**
     * Casts the host to FillRefundInfoActivity to show the dialog; isCheck stays false until
     * confirm or cancel.
     */
    private fun onRelationClick(view: View) {
        if (isCheck) {
            isCheck = false
            showRelationShipDialog(activity as FillRefundInfoActivity)
        }
    }

    /**
     * Hides the clear icon, empties the field and recomputes the button; the text watcher also
     * reacts to the clear.
     */
    private fun onNameClearClick(view: View) {
        binding.ivDelOne.visibility = View.GONE
        binding.etNameGuardian.text.clear()
        updateButtonVisibility()
    }

    private fun onCardClearClick(view: View) {
        binding.ivDelTwo.visibility = View.GONE
        binding.etCardGuardian.text.clear()
        updateButtonVisibility()
    }

    private fun onPhoneClearClick(view: View) {
        binding.ivDelThree.visibility = View.GONE
        binding.etPhoneGuar.text.clear()
        updateButtonVisibility()
    }

    override fun lazyLoad() {

    }

    /**
     * Builds a list dialog over refundGuardianNameBeans with confirm and cancel buttons. Confirm
     * applies the adapter's checked option through showRelation.
     */
    private fun showRelationShipDialog(activity: FillRefundInfoActivity) {
        val refundRelationShipAdapter = RefundRelationShipAdapter()
        refundRelationShipAdapter.addData(refundGuardianNameBeans)
        DialogCustomFragment.Builder().setTitle(context?.getString(R.string.refund_minor_guardian).toString())
            .setDialogType(DialogCustomFragment.DIALOG_SUBTITLE_LIST)
            .setCusTomAdapter(refundRelationShipAdapter).setPositive(
                LanguageHelper.lowercaseWithFirstCaps(
                    R.string.confirm
                )
            ).setOnClickPositiveListener {
                onRelationShipDialogConfirm(refundRelationShipAdapter, it)
            }.setNegative(
                LanguageHelper.lowercaseWithFirstCaps(com.hihonor.gamecenter.bu_base.R.string.zy_cancel)
            ).setOnClickNegativeListener {
                onRelationShipDialogCancel(
                    it
                )
            }.build().show(activity)
    }

    /**
     * Resets isCheck first so the dialog can be reopened, then updates the label, relationNum and
     * the button before dismissing.
     */
    private fun onRelationShipDialogConfirm(
        refundRelationShipAdapter: RefundRelationShipAdapter,
        it: DialogCustomFragment,
    ) {
        // The adapter decides which option is checked. showRelation uses that option's label, not
        // its position.
        val mCheckedItem = refundRelationShipAdapter.getCheckedItem()
        isCheck = true
        showRelation(mCheckedItem)
        updateButtonVisibility()
        it.dismiss()
    }

    /**
     * Leaves the current relationship unchanged; it only re-arms isCheck and refreshes the button.
     */
    private fun onRelationShipDialogCancel(it: DialogCustomFragment) {
        isCheck = true
        updateButtonVisibility()
        it.dismiss()
    }


    @SuppressLint("SuspiciousIndentation")
    private fun showRelation(item: RelationShipInfo) {
        val relation: TextView = binding.tvRelationGuardian
        relation.text = item.relationName
        when (item.relationName) {
            context?.getString(mRelationship[0]) -> {
                relationNum = 0
            }

            context?.getString(mRelationship[1]) -> {
                relationNum = 1
            }

            context?.getString(mRelationship[2]) -> {
                relationNum = 2
            }

            context?.getString(mRelationship[3]) -> {
                relationNum = 3
            }
        }
    }

    /**
     * Inverse of showRelation, used for a saved index. Values outside 0 to 3 leave the label as it
     * is.
     */
    private fun showInitRelation(st: Int) {
        when (st) {
            0 -> {
                binding.tvRelationGuardian.text = context?.getString(mRelationship[0])
            }

            1 -> {
                binding.tvRelationGuardian.text = context?.getString(mRelationship[1])
            }

            2 -> {
                binding.tvRelationGuardian.text = context?.getString(mRelationship[2])
            }

            3 -> {
                binding.tvRelationGuardian.text = context?.getString(mRelationship[3])
            }
        }
    }

    /**
     * Rebuilds the four options from mRelationship with the first one checked by default. The list
     * is cleared first, so repeated calls do not duplicate options.
     */
    private fun addSelecterData() {
        refundGuardianNameBeans.clear()
        for (i in mRelationship.indices) {
            if (i == 0) {
                refundGuardianNameBeans.add(
                    RelationShipInfo(
                        context?.getString(mRelationship[i]),
                        true
                    )
                )
            } else {
                refundGuardianNameBeans.add(
                    RelationShipInfo(
                        context?.getString(mRelationship[i]),
                        false
                    )
                )
            }
        }
    }

    /**
     * Watches the name field. All three callbacks show the clear icon when the text is non-empty
     * and hide it otherwise; only afterTextChanged also recomputes the submit button.
     */
    private var textWatcherFri: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (s.isNotEmpty()) {
                binding.ivDelOne.visibility = View.VISIBLE
            } else {
                binding.ivDelOne.visibility = View.GONE
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.ivDelOne.visibility = View.VISIBLE
            } else {
                binding.ivDelOne.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.ivDelOne.visibility = View.VISIBLE
            } else {
                binding.ivDelOne.visibility = View.GONE
            }
            updateButtonVisibility()
        }
    }
    /**
     * Same pattern for the ID number field, using ivDelTwo.
     */
    private var textWatcherSec: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (s.isNotEmpty()) {
                binding.ivDelTwo.visibility = View.VISIBLE
            } else {
                binding.ivDelTwo.visibility = View.GONE
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.ivDelTwo.visibility = View.VISIBLE
            } else {
                binding.ivDelTwo.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.ivDelTwo.visibility = View.VISIBLE
            } else {
                binding.ivDelTwo.visibility = View.GONE
            }
            updateButtonVisibility()
        }
    }
    /**
     * Same pattern for the phone field, using ivDelThree.
     */
    private var textWatcherThi: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (s.isNotEmpty()) {
                binding.ivDelThree.visibility = View.VISIBLE
            } else {
                binding.ivDelThree.visibility = View.GONE
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.ivDelThree.visibility = View.VISIBLE
            } else {
                binding.ivDelThree.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.ivDelThree.visibility = View.VISIBLE
            } else {
                binding.ivDelThree.visibility = View.GONE
            }
            updateButtonVisibility()
        }
    }

    /**
     * Enables submit only when these all hold: the relationship label and the three text fields
     * are non-empty, the first list has at least two files, and the second and third lists have at
     * least one file each. Upload state is not checked here. Example: a first list holding one
     * file and an "add" tile counts 1, so the button stays disabled.
     */
    fun updateButtonVisibility() {
        // The relationship TextView stays empty until showRelation or showInitRelation writes a
        // label, so its text serves as the "chosen" check.
        var btnIsVisible = !(binding.tvRelationGuardian.text.isEmpty()
            || binding.etNameGuardian.text.isEmpty() || binding.etCardGuardian.text.isEmpty()
            || binding.etPhoneGuar.text.isEmpty())


        // Counts type 1 entries only; the "add" tile is never counted.
        var picCount: Int = 0
        mFirstImageBeanList.forEach {
            if (it.type == 1) {
                picCount++
            }
        }
        if (picCount < 2) {
            btnIsVisible = false
        }

        picCount = 0
        mSecondImageBeanList.forEach {
            if (it.type == 1) {
                picCount++
            }
        }
        if (picCount < 1) {
            btnIsVisible = false
        }

        picCount = 0
        mThirdImageBeanList.forEach {
            if (it.type == 1) {
                picCount++
            }
        }
        if (picCount < 1) {
            btnIsVisible = false
        }
        binding.btnSubmit.isEnabled = btnIsVisible
        GCLog.d(TAG, "btnText:$btnIsVisible")
    }

    /**
     * Stricter gate used on submit. It requires at least two files in the first list and at least
     * one across the second and third lists together. Then no file in any list may still be
     * uploading (showType 4), be marked by review (6) or have failed (5). Lists are checked from
     * first to third, and the first offending file decides the toast.
     */
    private fun canJumpToNextPage(): Boolean {
        var freshPicCount: Int = 0
        var etPic: Int = 0
        var vdPic: Int = 0
        mFirstImageBeanList.forEach {
            if (it.type == 1) {
                freshPicCount++
            }
        }
        if (freshPicCount < 2) {
            XToast.showShortToast(AppContext.getString(R.string.refund_pickture_not_fill))
            return false
        }
        mSecondImageBeanList.forEach {
            if (it.type == 1) {
                etPic++
            }
        }
        mThirdImageBeanList.forEach {
            if (it.type == 1) {
                vdPic++
            }
        }
        // Unlike updateButtonVisibility, which wants one file in each list, this accepts a single
        // file in either the second or the third list.
        if ((etPic + vdPic) < 1) {
            XToast.showShortToast(AppContext.getString(R.string.refund_pickture_not_fill))
            return false
        }

        //是否有加载中，未上传和上传失败的控件，限制跳转下一页
        mFirstImageBeanList.forEach {
            // forEach is inline, so return false exits canJumpToNextPage itself rather than just
            // the lambda.
            if (it.type == 1) {
                // These showType values match those set elsewhere. New and re-uploaded files get
                // 4, onUploadImageOrVideoResult sets 5 on failure, and the remote load sets 6 when
                // review did not pass.
                when (it.showType) {
                    4 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_pic_uploading))
                        return false
                    }
                    6 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_pickture_to_next))
                        return false
                    }
                    5 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_upload_fail_retry))
                        return false
                    }
                }
            }
        }

        mSecondImageBeanList.forEach {
            if (it.type == 1) {
                when (it.showType) {
                    4 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_pic_uploading))
                        return false
                    }
                    6 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_pickture_to_next))
                        return false
                    }
                    5 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_upload_fail_retry))
                        return false
                    }
                }
            }
        }


        mThirdImageBeanList.forEach {
            if (it.type == 1) {
                when (it.showType) {
                    4 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_pic_uploading))
                        return false
                    }
                    6 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_pickture_to_next))
                        return false
                    }
                    5 -> {
                        XToast.showShortToast(AppContext.getString(R.string.refund_upload_fail_retry))
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Sets up the first grid: span count from spanCount, over-scroll and fling turned off, and an
     * adapter with a listener bound to this fragment. initOneListView then resets its data.
     */
    private fun addOnePictureView() {
        gridLayoutManager = GridLayoutManager(activity, spanCount)
        // The manager is stored on the RecyclerView itself, which is what onConfigurationChanged
        // later reads.
        binding.rvAddOne.layoutManager = gridLayoutManager
        binding.rvAddOne.enableOverScroll(false)//关闭拖尾
        binding.rvAddOne.enablePhysicalFling(false)//关闭惯性滑动
        mAddFirstImageAdapter = AddImageAdapter(
            activity, OnePictureAddImageListener(this)
        )
        initOneListView()
    }

    /**
     * Same set-up for the second grid.
     */
    private fun addTwoPictureView() {
        gridLayoutManager = GridLayoutManager(activity, spanCount)
        binding.rvAddTwo.layoutManager = gridLayoutManager
        binding.rvAddTwo.enableOverScroll(false)//关闭拖尾
        binding.rvAddTwo.enablePhysicalFling(false)//关闭惯性滑动
        mAddSecondImageAdapter = AddImageAdapter(
            activity, TwoPictureAddImageListener(this)
        )
        initTwoListView()
    }

    /**
     * Same set-up for the third grid.
     */
    private fun addThirdPictureView() {
        gridLayoutManager = GridLayoutManager(activity, spanCount)
        binding.rvAddThree.layoutManager = gridLayoutManager
        binding.rvAddThree.enableOverScroll(false)//关闭拖尾
        binding.rvAddThree.enablePhysicalFling(false)//关闭惯性滑动
        mAddThirdImageAdapter = AddImageAdapter(
            activity, ThirdPictureAddImageListener(this)
        )
        initThreeListView()
    }


    /**
     * Recomputed on every read as three times UIColumnHelper.getCommCount(); for example, a count
     * of 2 gives 6 columns. onConfigurationChanged reapplies it.
     */
    private val spanCount: Int
        /**
         * 控制图片的显示列数
         */
        get() = UIColumnHelper.getCommCount() * 3

    /**
     * 初始化添加控件数据
     */
    fun initOneListView() {
        // Replaces the list with a single "add" tile, dropping any files. The item decoration is
        // added only while the list has none.
        mFirstImageBeanList = ArrayList()
        mFirstImageBeanList.add(
            ImageBean(2, 1, null, 2, null) // 展示"添加图片"控件
        )
        //设置列表为新数据
        mAddFirstImageAdapter?.setList(mFirstImageBeanList)
        binding.rvAddOne.adapter = mAddFirstImageAdapter
        if (binding.rvAddOne.itemDecorationCount == 0) {
            binding.rvAddOne.addItemDecoration(GridHorizontalDecoration())
        }
        // Hides any review error notice left over from the remote load.
        binding.tvAddOneNoticeError.visibility = View.GONE
        // With no files in the list, this call always leaves the submit button disabled.
        updateButtonVisibility()
    }

    /**
     * 初始化添加控件数据
     */
    fun initTwoListView() {
        // Discards the second list's files in the same way and leaves only the "add" tile. A
        // pending upload for a dropped file later finds no matching entry and is ignored.
        mSecondImageBeanList = ArrayList()
        mSecondImageBeanList.add(
            ImageBean(2, 1, null, 2, null) // 展示"添加图片"控件
        )
        //设置列表为新数据
        mAddSecondImageAdapter?.setList(mSecondImageBeanList)
        binding.rvAddTwo.adapter = mAddSecondImageAdapter
        if (binding.rvAddTwo.itemDecorationCount == 0) {
            binding.rvAddTwo.addItemDecoration(GridHorizontalDecoration())
        }
        binding.tvAddTwoNoticeError.visibility = View.GONE
        updateButtonVisibility()
    }

    /**
     * 初始化添加控件数据
     */
    fun initThreeListView() {
        // Same reset for the third list; its video check in toPickVideo then finds no video.
        mThirdImageBeanList = ArrayList()
        mThirdImageBeanList.add(
            ImageBean(2, 1, null, 2, null) // 展示"添加图片"控件
        )
        //设置列表为新数据
        mAddThirdImageAdapter?.setList(mThirdImageBeanList)
        binding.rvAddThree.adapter = mAddThirdImageAdapter
        if (binding.rvAddThree.itemDecorationCount == 0) {
            binding.rvAddThree.addItemDecoration(GridHorizontalDecoration())
        }
        binding.tvAddThreeNoticeError.visibility = View.GONE
        updateButtonVisibility()
    }

    /**
     * Applies an upload result to the entry it came from, found by indexOf in the list chosen by
     * rvType; if the entry is gone, the result is dropped. State 1001 stores the returned path and
     * thumbnail in a new RefundFileBean and sets showType 1. State 1002 clears refundFileBean and
     * sets showType 5, which makes canJumpToNextPage block. Submit state is not recomputed because
     * updateButtonVisibility ignores showType.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onUploadImageOrVideoResult(
        imageBean: ImageBean,
        state: Int,
        uploadedFilePath: String?,
        videoThumbPath: String?,
        rvType: Int,
        errorCode: Int = 0,
    ) {
        when (state) {
            1001 -> {
                //恢复加载中的item 为成功
                when (rvType) {
                    1 -> {
                        val index = mFirstImageBeanList.indexOf(imageBean)
                        if (index == -1) return
                        // Lists one and two record the file type as "image"; only the third list
                        // takes it from the entry's fileType.
                        val refundFileBean = RefundFileBean(
                            uploadedFilePath,
                            "image",
                            videoThumbPath
                        )
                        mFirstImageBeanList[index].apply {
                            this.refundFileBean = refundFileBean
                            showType = 1
                        }
                        // Only the changed position is redrawn.
                        mAddFirstImageAdapter?.notifyItemChanged(index)
                    }
                    2 -> {
                        val index = mSecondImageBeanList.indexOf(imageBean)
                        if (index == -1) return
                        val refundFileBean = RefundFileBean(
                            uploadedFilePath,
                            "image",
                            videoThumbPath
                        )
                        mSecondImageBeanList[index].apply {
                            this.refundFileBean = refundFileBean
                            showType = 1
                        }
                        mAddSecondImageAdapter?.notifyItemChanged(index)
                    }
                    3 -> {
                        val index = mThirdImageBeanList.indexOf(imageBean)
                        if (index == -1) return
                        val refundFileBean = RefundFileBean(
                            uploadedFilePath,
                            imageBean.fileType.fileType,
                            videoThumbPath
                        )
                        mThirdImageBeanList[index].apply {
                            this.refundFileBean = refundFileBean
                            showType = 1
                        }
                        mAddThirdImageAdapter?.notifyItemChanged(index)
                    }
                }
            }

            1002 -> {//恢复加载中的item 为失败
                GCLog.i(TAG, "errorCode:$errorCode")
                // The result of showUploadErrorToast decides whether a generic toast is still
                // needed. When it returns false, or there is no ViewModel, a video or picture
                // failure message is shown based on the entry's fileType.
                if (activityViewModel == null || !activityViewModel!!.showUploadErrorToast(
                        errorCode
                    )
                ) {
                    if (imageBean.fileType == PostFileType.VIDEO) {
                        XToast.showShortToast(R.string.refund_video_fail_fill)
                    } else {
                        XToast.showShortToast(R.string.refund_pickture_fail_fill)
                    }
                }
                when (rvType) {
                    1 -> {
                        val index = mFirstImageBeanList.indexOf(imageBean)
                        if (index == -1) return
                        mFirstImageBeanList[index].apply {
                            refundFileBean = null
                            showType = 5
                        }
                        // A failure refreshes the whole grid, while a success refreshes only the
                        // changed item.
                        mAddFirstImageAdapter?.notifyDataSetChanged()
                    }
                    2 -> {
                        val index = mSecondImageBeanList.indexOf(imageBean)
                        if (index == -1) return
                        mSecondImageBeanList[index].apply {
                            refundFileBean = null
                            showType = 5
                        }
                        mAddSecondImageAdapter?.notifyDataSetChanged()
                    }
                    3 -> {
                        val index = mThirdImageBeanList.indexOf(imageBean)
                        if (index == -1) return
                        mThirdImageBeanList[index].apply {
                            refundFileBean = null
                            showType = 5
                        }
                        mAddThirdImageAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Marks the entry as uploading, starts the upload, then updates the matching list entry and
     * redraws it. type selects the list as 1, 2 or 3, the same values uploadImage passes on as
     * rvType.
     */
    fun reUploadImage(imageBean: ImageBean, file: ByteArray, type: Int) {
        // Set on the caller's bean as well, so the uploading state is applied even when the bean
        // is not found in the list below.
        imageBean.showType = 4
        uploadImage(imageBean, file, type)
        // 将对应列表中的该项刷新为上传中
        when (type) {
            1 -> {
                val index = mFirstImageBeanList.indexOf(imageBean)
                if (index == -1) return
                mFirstImageBeanList[index].showType = 4
                mAddFirstImageAdapter?.notifyItemChanged(index)
            }
            2 -> {
                val index = mSecondImageBeanList.indexOf(imageBean)
                if (index == -1) return
                mSecondImageBeanList[index].showType = 4
                mAddSecondImageAdapter?.notifyItemChanged(index)
            }
            3 -> {
                val index = mThirdImageBeanList.indexOf(imageBean)
                if (index == -1) return
                mThirdImageBeanList[index].showType = 4
                mAddThirdImageAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Rebuilds each list the server returned and leaves any list it omits as it was. Every
     * returned file becomes a type 1 entry. All entries in a list share one showType, derived from
     * the order status and the review result, and an "add" tile may follow them.
     */
    private fun initGuarddianListViewFromRemoteData(it: GuardianInfoBean) {
        if (it.guardianIdCardImageList != null) {
            val list = ArrayList<ImageBean>()
            it.guardianIdCardImageList.forEach { file ->
                list.add(
                    ImageBean(1, 1, file, 1, file.path)
                )
            }
            // true when needUpdateItemList does not flag guardianIdCardImageList.
            val pass =
                FillInfoCheckUtils.refundInfoReviewPassed( "guardianIdCardImageList",
                    it.needUpdateItemList
                )
            // 根据订单状态码与审核结果确定展示状态
            val showType = when {
                // Status 0 gives 6 if rejected and 1 if passed; status 13 gives 2 if passed and 6
                // if rejected; any other status gives 1. Example: status 13 with a rejection gives
                // 6 on every file and shows tvAddOneNoticeError.
                it.refundOrderStatusCode == 0 && !pass -> 6
                it.refundOrderStatusCode == 0 && pass -> 1
                it.refundOrderStatusCode == 13 && pass -> 2
                it.refundOrderStatusCode == 13 && !pass -> 6
                else -> 1
            }
            list.forEach { image ->
                image.showType = showType
            }
            // A tile is added only below the cap. It gets showType 6 when review did not pass and
            // 1 when review passed under status 0; in every other case no tile is added, so a
            // passed list under status 13 cannot grow. Example: three passed files with status 0
            // give four entries, the last being the tile.
            if (list.size < IMAGE_LIST_MAX_SIZE) {
                if (!pass) {
                    list.add(
                        ImageBean(2, 6, null, 2, null) // 展示"添加图片"控件
                    )

                } else if (it.refundOrderStatusCode == 0) {
                    list.add(
                        ImageBean(2, 1, null, 2, null) // 展示"添加图片"控件
                    )
                }
            }
            // Replaces the field and the adapter's data together, so later index lookups match the
            // displayed grid.
            mFirstImageBeanList = list
            mAddFirstImageAdapter?.setList(list)
            binding.rvAddOne.adapter = mAddFirstImageAdapter
            // Only turns the notice on; otherwise it stays as initOneListView left it, hidden.
            if (showType == 6) {
                binding.tvAddOneNoticeError.visibility = View.VISIBLE
            }

        }
        if (it.relationshipProofImageList != null) {
            val list = ArrayList<ImageBean>()
            it.relationshipProofImageList.forEach { file ->
                list.add(
                    ImageBean(1, 1, file, 1, file.path)
                )
            }
            // Same rule for the second list, keyed on relationshipProofImageList.
            val pass =
                FillInfoCheckUtils.refundInfoReviewPassed( "relationshipProofImageList",
                    it.needUpdateItemList
                )
            // 根据订单状态码与审核结果确定展示状态
            val showType = when {
                it.refundOrderStatusCode == 0 && !pass -> 6
                it.refundOrderStatusCode == 0 && pass -> 1
                it.refundOrderStatusCode == 13 && pass -> 2
                it.refundOrderStatusCode == 13 && !pass -> 6
                else -> 1
            }
            list.forEach { image ->
                image.showType = showType
            }
            if (list.size < IMAGE_LIST_MAX_SIZE) {
                if (!pass) {
                    list.add(
                        ImageBean(2, 6, null, 2, null) // 展示"添加图片"控件
                    )

                } else if (it.refundOrderStatusCode == 0) {
                    list.add(
                        ImageBean(2, 1, null, 2, null) // 展示"添加图片"控件
                    )
                }
            }
            mSecondImageBeanList = list
            mAddSecondImageAdapter?.setList(list)
            binding.rvAddTwo.adapter = mAddSecondImageAdapter
            if (showType == 6) {
                binding.tvAddTwoNoticeError.visibility = View.VISIBLE
            }
        }
        // Same steps for the third list, keyed on relationshipProoHouseholdBookletList.
        if (it.relationshipProoHouseholdBookletList != null) {
            val list = ArrayList<ImageBean>()
            it.relationshipProoHouseholdBookletList.forEach { file ->
                list.add(
                    ImageBean(1, 1, file, 1, file.path)
                )
            }
            val pass =
                FillInfoCheckUtils.refundInfoReviewPassed( "relationshipProoHouseholdBookletList",
                    it.needUpdateItemList
                )
            // 根据订单状态码与审核结果确定展示状态
            val showType = when {
                it.refundOrderStatusCode == 0 && !pass -> 6
                it.refundOrderStatusCode == 0 && pass -> 1
                it.refundOrderStatusCode == 13 && pass -> 2
                it.refundOrderStatusCode == 13 && !pass -> 6
                else -> 1
            }
            list.forEach { image ->
                image.showType = showType
            }
            if (list.size < IMAGE_LIST_MAX_SIZE) {
                if (!pass) {
                    list.add(
                        ImageBean(2, 6, null, 2, null) // 展示"添加图片"控件
                    )

                } else if (it.refundOrderStatusCode == 0) {
                    list.add(
                        ImageBean(2, 1, null, 2, null) // 展示"添加图片"控件
                    )
                }
            }
            mThirdImageBeanList = list
            mAddThirdImageAdapter?.setList(list)
            binding.rvAddThree.adapter = mAddThirdImageAdapter
            if (showType == 6) {
                binding.tvAddThreeNoticeError.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Applies the recomputed column count to all three grids. A manager that is missing or not a
     * GridLayoutManager throws; that stops the remaining assignments, and the exception is logged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val spanCount = spanCount
        try {
            (binding.rvAddOne.layoutManager as GridLayoutManager?)!!.spanCount =
                spanCount
            (binding.rvAddTwo.layoutManager as GridLayoutManager?)!!.spanCount =
                spanCount
            (binding.rvAddThree.layoutManager as GridLayoutManager?)!!.spanCount =
                spanCount
        } catch (ex: Throwable) {
            GCLog.e(TAG, "layout can not convert GridLayoutManager")
        }
    }

    /**
     * Routes a picked file by request code to the fragment's ViewModel, which reads it into bytes
     * and calls back with the URI. Results without data are ignored, and any exception is logged
     * rather than rethrown. The third list's call also passes the context.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if ((requestCode == REQUEST_CODE_ONE) && data != null && data.data != null) {
                // The callback supplies the URI and its bytes; the bytes are uploaded and the URI
                // string is stored in the new entry.
                viewModel.getByteArrayFromUri(data.data!!) { imageUri, streamBytes ->
                    theFriResult(imageUri, streamBytes)
                }
            } else if ((requestCode == REQUEST_CODE_TWO) && (data != null) && (data.data != null)) {
                viewModel.getByteArrayFromUri(data.data!!) { imageUri, streamBytes ->
                    theSecResult(imageUri, streamBytes)
                }
            } else if ((requestCode == REQUEST_CODE_THREE) && (data != null) && (data.data != null)) {
                viewModel.getByteArrayFromUri(data.data!!,
                    context) { imageUri, streamBytes ->
                    theThiResult(imageUri, streamBytes)
                }
            }
        } catch (throwable: Throwable) {
            GCLog.e(TAG, "onActivityResult: error=" + throwable.message)
        }
    }

    /**
     * Adds a picked picture to the first list in the uploading state and keeps the "add" tile
     * last. Once five files are present the tile is dropped, and then the upload starts.
     */
    private fun theFriResult(uri: Uri, file: ByteArray) {
        val element: ImageBean
        // With at most one entry, normally just the "add" tile, the file goes in front of it.
        if (mFirstImageBeanList.size <= 1) {
            //如果当前size <=1，添加到数组0位置
            element = ImageBean(
                1, // 展示"图片"控件
                4,
                RefundFileBean(uri.toString(), "image"),
                2,
                uri.toString()
            )
            mFirstImageBeanList.add(0, element)
        } else {
            //如果当前size >1，添加到数组mFirstImageBeanList.size-1 [mFirstImageBeanList.size-1为"添加"控件]位置
            element = ImageBean(
                1, // 展示"图片"控件
                4,
                RefundFileBean(uri.toString(), "image"),
                2,
                uri.toString()
            )
            // Inserting at size - 1 keeps the tile last. Example: three files plus the tile (size
            // 4) puts the new file at index 3, giving size 5 with the tile at index 4.
            mFirstImageBeanList.add(mFirstImageBeanList.size - 1, element)
        }
        // Example: four files plus the tile is size 5. Inserting makes 6, so the tile at index 5
        // is removed, leaving five files.
        if (mFirstImageBeanList.size == IMAGE_LIST_MAX_SIZE + 1) {
            // 如果当前size ==6 移除mFirstImageBeanList.size-1位置
            mFirstImageBeanList.removeAt(mFirstImageBeanList.size - 1)
            //上传并处理结果
            uploadImage(element, file, 1)
            // After the removal, size - 1 is the new file's index, so that slot is refreshed
            // instead of signalling an insert.
            mAddFirstImageAdapter?.notifyItemRangeChanged(mFirstImageBeanList.size - 1, 1)
        } else {
            uploadImage(element, file, 1)
            // The new file sits just before the tile, at size - 2.
            mAddFirstImageAdapter?.notifyItemInserted(mFirstImageBeanList.size - 2)
        }
        updateButtonVisibility()
    }

    /**
     * Same insertion rules as theFriResult, applied to the second list.
     */
    private fun theSecResult(uri: Uri, file: ByteArray) {
        val element: ImageBean
        if (mSecondImageBeanList.size <= 1) {
            //如果当前size <=1，添加到数组0位置
            element = ImageBean(
                1, // 展示"图片"控件
                4,
                RefundFileBean(uri.toString(), "image"),
                2,
                uri.toString()
            )
            mSecondImageBeanList.add(0, element)
        } else {
            //如果当前size >1，添加到数组mSecondImageBeanList.size-1 [mSecondImageBeanList.size-1为"添加"控件]位置
            element = ImageBean(
                1, // 展示"图片"控件
                4,
                RefundFileBean(uri.toString(), "image"),
                2,
                uri.toString()
            )
            mSecondImageBeanList.add(mSecondImageBeanList.size - 1, element)
        }
        if (mSecondImageBeanList.size == IMAGE_LIST_MAX_SIZE + 1) {
            // 如果当前size ==6 移除mSecondImageBeanList.size-1位置
            mSecondImageBeanList.removeAt(mSecondImageBeanList.size - 1)
            //上传并处理结果
            uploadImage(element, file, 2)
            mAddSecondImageAdapter?.notifyItemRangeChanged(mSecondImageBeanList.size - 1, 1)
        } else {
            uploadImage(element, file, 2)
            mAddSecondImageAdapter?.notifyItemInserted(mSecondImageBeanList.size - 2)
        }
        updateButtonVisibility()
    }

    /**
     * Same as the other result handlers, applied to the third list, which also accepts videos. The
     * MIME type read by MediaUtils decides whether the entry's fileType is VIDEO or IMAGE. That
     * fileType later picks videoPath or imagePath from the upload response.
     */
    private fun theThiResult(uri: Uri, file: ByteArray) {
        val element: ImageBean
        var postFileType = PostFileType.IMAGE
        val mimeType: String? = MediaUtils.getMimeType(activity, uri)
        if (MediaUtils.isVideo(mimeType)) {
            postFileType = PostFileType.VIDEO
        }

        // The RefundFileBean is created with "image" for both kinds; on upload success, this
        // list's handler replaces it using fileType.fileType.
        element = ImageBean(
            1, // 展示"图片"控件
            4,
            RefundFileBean(uri.toString(), "image"),
            2,
            uri.toString(),
            postFileType
        )

        // Same placement rule as the other lists: at the front when there is at most one entry,
        // otherwise just before the last.
        if (mThirdImageBeanList.size <= 1) {
            //如果当前size <=1，添加到数组0位置
            mThirdImageBeanList.add(0, element)
        } else {
            //如果当前size >1，添加到数组mThirdImageBeanList.size-1 [mThirdImageBeanList.size-1为"添加"控件]位置
            mThirdImageBeanList.add(mThirdImageBeanList.size - 1, element)
        }
        if (mThirdImageBeanList.size == IMAGE_LIST_MAX_SIZE + 1) {
            // 如果当前size ==6 移除mThirdImageBeanList.size-1位置
            mThirdImageBeanList.removeAt(mThirdImageBeanList.size - 1)
            //上传并处理结果
            uploadImage(element, file, 3)
            mAddThirdImageAdapter?.notifyItemRangeChanged(mThirdImageBeanList.size - 1, 1)
        } else {
            uploadImage(element, file, 3)
            mAddThirdImageAdapter?.notifyItemInserted(mThirdImageBeanList.size - 2)
        }
        updateButtonVisibility()
    }

    /**
     * Opens the system gallery for the third list. The mode passed is 1 when a video is already in
     * that list and 2 otherwise. Any exception is caught and ignored without logging.
     */
    fun toPickVideo() {
        try {
            var hasVideo = false
            // The scan runs only when the list holds more than one entry.
            if (mThirdImageBeanList.size > 1) {
                for (item in mThirdImageBeanList) {
                    if (item.fileType == PostFileType.VIDEO) {
                        hasVideo = true
                        break
                    }
                }
            }
            // Skipped when the fragment is detached from its activity.
            if (activity != null) {
                openSystemGalleryByType(
                    if (hasVideo) 1 else 2,
                    this@FillGuardianInfoFragment,
                    REQUEST_CODE_THREE,
                )
            }

        } catch (e: Throwable) {
        }
    }

    /**
     * Uploads in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
     * destroyed, and the result handler then does not run.
     */
    private fun uploadImage(imageBean: ImageBean, file: ByteArray, type: Int) {
        lifecycleScope.launch {
            val fileRefundBeanModel = viewModel.uploadImageOrVideo(imageBean, file)
            // Video entries read videoPath and all others read imagePath; the thumbnail path is
            // taken either way.
            val imagePath: String? = if (imageBean.fileType == PostFileType.VIDEO) {
                fileRefundBeanModel.data?.videoPath
            } else {
                fileRefundBeanModel.data?.imagePath
            }
            val videoThumbPath = fileRefundBeanModel.data?.videoThumbPath
            // Any non-empty path counts as success (1001). Null data or an empty path counts as
            // failure (1002), and the error code is passed along.
            val state = if (imagePath != null && imagePath.isNotEmpty()) {
                1001
            } else {
                1002
            }
            val errorCode = fileRefundBeanModel.errorCode
            onUploadImageOrVideoResult(imageBean, state, imagePath, videoThumbPath, type, errorCode)
        }
    }

    /**
     * Builds a hint for one of the three example TextViews. It joins the rule text, the picture
     * guidance (for the ID hint only) and the "example" word. That word is tinted and made
     * clickable so a tap reaches onSpanClick.
     */
    private fun initHintText(textView: TextView) {
        val pictureGuide = "${context?.getString(R.string.refund_add_pic_desc)}" +
            context?.getString(R.string.refund_upload_image_support_format)
        val picture = textView.context.getString(R.string.refund_example_diagram)
        var ruleString: String
        // The view id picks the rule string, and the integer argument is formatted into it: 2 for
        // the registration book and ID hints, 1 otherwise.
        when (textView.id) {
            R.id.refund_registration_book_example_hint -> {
                ruleString = textView.context
                    .getString(R.string.refund_registration_book_example, 2)
            }

            R.id.refund_upload_guardian_id_hint -> {
                ruleString = textView.context
                    .getString(R.string.refund_upload_guardian_example_id_hint, 2)
            }

            else -> {
                ruleString = textView.context
                    .getString(R.string.refund_medical_certificate_example_diagram, 1)
            }
        }
        // Only the ID hint puts the picture format guidance between the rule text and the link
        // word.
        val hintString = if (textView.id == R.id.refund_upload_guardian_id_hint) {
            ruleString + pictureGuide + " " + picture
        } else {
            "$ruleString $picture"
        }
        // Case-insensitive search from the start of the string. The first occurrence gets the
        // spans, even if the rule text itself contains the same word.
        val examplePicturePosition =
            hintString.indexOf(picture, 0, true)//示例图片在hintString的位置，根据其位置给其添加点击事件
        // If the word is not found, the text is shown without any span.
        if (examplePicturePosition < 0) {
            textView.text = if (textView.id == R.id.refund_upload_guardian_id_hint) {
                ruleString + pictureGuide
            } else {
                ruleString
            }
            return
        }
        val bufferEnd = examplePicturePosition + picture.length
        // The color span and the clickable span cover the same range, from the word's position up
        // to position plus word length, end exclusive.
        val corporateRegisterListener = SpannableString(hintString)
        corporateRegisterListener.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.game_accent
                )
            ),  //"示例图片"文字显示为强调色
            examplePicturePosition,
            bufferEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Registered in refundClickSpanList so its listener can be cleared later.
        val clickableSpan = ReFundClickableSpan(this)
        refundClickSpanList.add(clickableSpan)
        corporateRegisterListener.setSpan(
            clickableSpan,
            examplePicturePosition,
            bufferEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.setText(corporateRegisterListener)
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Shows a sample-picture dialog chosen by the tapped hint's id. The ID and registration book
     * hints use the two-picture container and anything else uses the single-picture one. Dark-mode
     * drawables are used when ImmersionBarHelper reports dark mode.
     */
    private fun showIdentityDialog(textView: TextView) {
        val customView: View? =
            View.inflate(context!!, R.layout.dialog_refund_fill_info_picture, null)
        // 根据点击的提示控件判断显示的示例图片内容
        val tipResId: Int
        when (textView.id) {
            R.id.refund_upload_guardian_id_hint -> {
                if (customView != null) {
                    customView.findViewById<LinearLayout>(R.id.container_single_example).visibility =
                        View.GONE
                    customView.findViewById<LinearLayout>(R.id.container_two_example).visibility =
                        View.VISIBLE
                    customView.findViewById<TextView>(R.id.tv_refund_dialog_content)
                        .setText(R.string.refund_upload_guardian_id_hint)
                    // Dark mode is read from the application context, not from this fragment's
                    // view.
                    if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                        Glide.with(customView)
                            .load(R.drawable.identity_card_example_darkmode)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_left_example_picture))
                        Glide.with(customView)
                            .load(R.drawable.human_hold_identity_card_example_darkmode)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_right_example_picture))
                    } else {
                        Glide.with(customView)
                            .load(R.drawable.identity_card_example)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_left_example_picture))
                        Glide.with(customView)
                            .load(R.drawable.human_hold_identity_card_example)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_right_example_picture))
                    }
                }
                // Title for the ID case; both other branches use the relationship proof title.
                tipResId = R.string.refund_upload_guardian_id
            }

            R.id.refund_registration_book_example_hint -> {
                if (customView != null) {
                    customView.findViewById<LinearLayout>(R.id.container_single_example).visibility =
                        View.GONE
                    customView.findViewById<LinearLayout>(R.id.container_two_example).visibility =
                        View.VISIBLE
                    customView.findViewById<TextView>(R.id.tv_refund_dialog_content)
                        .setText(R.string.refund_registration_book)
                    if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                        Glide.with(customView)
                            .load(R.drawable.household_registry_right_example_darkmode)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_left_example_picture))
                        Glide.with(customView)
                            .load(R.drawable.household_registry_error_example_darkmode)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_right_example_picture))
                    } else {
                        Glide.with(customView)
                            .load(R.drawable.household_registry_right_example)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_left_example_picture))
                        Glide.with(customView)
                            .load(R.drawable.household_registry_error_example)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_right_example_picture))
                    }
                }
                tipResId = R.string.refund_guardian_relationship_prove
            }

            else -> {
                if (customView != null) {
                    customView.findViewById<LinearLayout>(R.id.container_single_example).visibility =
                        View.VISIBLE
                    customView.findViewById<LinearLayout>(R.id.container_two_example).visibility =
                        View.GONE
                    customView.findViewById<TextView>(R.id.tv_refund_dialog_content)
                        .setText(R.string.refund_medical_certificate)
                    if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                        Glide.with(customView)
                            .load(R.drawable.birth_certification_example_darkmode)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_example_picture))
                    } else {
                        Glide.with(customView)
                            .load(R.drawable.birth_certification_example)
                            .into(customView.findViewById<ImageView>(R.id.iv_refund_example_picture))
                    }
                }
                tipResId = R.string.refund_guardian_relationship_prove
            }
        }
        // Shown inside this fragment with a single button that just dismisses it.
        DialogCustomFragment.Builder().setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
            .setDialogTheme(DialogTheme.ALERT).setTitle(tipResId)
            .setCustomView(customView!!).setPositive(R.string.i_see)
            .setOnClickPositiveListener {
                it.dismiss()
            }.build().showInFragment(this)
    }

    /**
     * Sets each span's onSpanClickListener to null before dropping the list, so spans still held
     * by a TextView lose that listener.
     */
    private fun resetRefundClickSpan() {
        refundClickSpanList.forEach {
            it.onSpanClickListener = null
        }
        refundClickSpanList.clear()
    }

    /**
     * Clears the span listeners before the base class's onDestroy runs.
     */
    override fun onDestroy() {
        resetRefundClickSpan()
        super.onDestroy()
    }

    /**
     * Called through ISpanClick. The widget is cast to TextView, and its id selects the dialog
     * content in showIdentityDialog.
     */
    override fun onSpanClick(widget: View) {
        showIdentityDialog(widget as TextView)
    }

}
