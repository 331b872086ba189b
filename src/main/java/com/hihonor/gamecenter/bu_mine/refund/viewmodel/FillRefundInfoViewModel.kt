/*
 * Runs a multi-page refund application form: it loads an existing refund order from the server,
 * keeps one shared RefundDraftReq that every page's save method writes into, and sends that draft
 * through RefundRepository either as a draft save or as the final submission. The getRestore
 * methods rebuild each page's bean for display, choosing between the local draft and the server
 * order by comparing pagePosition with a per-page threshold. Results go back to the UI through
 * LiveData fields, and draft saves post both successes and failures as RequestErrorException
 * values. Until initRefundDraftBean has run, the restores fall back to defaults built from a null
 * order. The refund apply id set on the draft can be persisted to GcSPHelper, checked and cleared
 * there.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.RefundOrderResultBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.RefundDraftReq
import com.hihonor.gamecenter.base_net.request.RefundGameInfoBean
import com.hihonor.gamecenter.base_net.request.RefundReceiptBean
import com.hihonor.gamecenter.base_net.request.RefundUserInfoBean
import com.hihonor.gamecenter.base_net.response.RefundDraftStashResp
import com.hihonor.gamecenter.base_net.response.RefundOrderGetResp
import com.hihonor.gamecenter.base_net.response.RefundSubmitResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.refund.bean.GameInfoBean
import com.hihonor.gamecenter.bu_mine.refund.bean.GuardianInfoBean
import com.hihonor.gamecenter.bu_mine.refund.bean.OtherInfoBean
import com.hihonor.gamecenter.bu_mine.refund.bean.ReceiptBean
import com.hihonor.gamecenter.bu_mine.refund.bean.UserInfoBean
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent
import com.hihonor.gamecenter.com_utils.utils.XToast

/**
 * mRepository, requestData and pageStateLiveData come from the base classes; every network call
 * here goes through requestData with a request lambda, an error handler and a data handler.
 */
class FillRefundInfoViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application) {

    /**
     * Server order handed to initRefundDraftBean; it is the fallback source for every getRestore
     * method and stays null until that call.
     */
    private var mRefundOrderResultBean: RefundOrderResultBean? = null

    /**
     * Page index read by the getRestore methods: game info restores from the draft at 1 or more,
     * receipts at 2, user info at 3, guardian info at 4; below a page's threshold the server order
     * is used.
     */
    var pagePosition = 0

    /**
     * Receives the order loaded by getRefundOrder; the posted value is the response's data field,
     * which can be null.
     */
    val refundOrderResultLiveData: SingleLiveEvent<RefundOrderResultBean> =
        SingleLiveEvent<RefundOrderResultBean>()

    // 获取退单信息失败，固定可重试
    val refundOrderInfoLiveDataError: SingleLiveEvent<RequestErrorException> =
        SingleLiveEvent<RequestErrorException>()

    /**
     * Each navigate call posts a fresh Any(), so the value carries no data and only acts as a
     * trigger.
     */
    val navigateToNextPageLiveData: MutableLiveData<Any> = SingleLiveEvent()

    val navigateToPreviousPageLiveData: MutableLiveData<Any> = SingleLiveEvent()

    /**
     * Result of saving the game page, posted by saveRefundDraft; the same pattern holds for the
     * guardian, receipt and user info draft fields.
     */
    val gameInfoDraftLiveData: SingleLiveEvent<RequestErrorException> =
        SingleLiveEvent<RequestErrorException>()

    val gameInfoDraftInitLiveData: MutableLiveData<GameInfoBean> =
        SingleLiveEvent<GameInfoBean>()

    val guardianInfoDraftLiveData: SingleLiveEvent<RequestErrorException> =
        SingleLiveEvent<RequestErrorException>()

    val guardianInfoInitLiveData: MutableLiveData<GuardianInfoBean> =
        SingleLiveEvent<GuardianInfoBean>()

    val otherInfoDraftInitLiveData: MutableLiveData<OtherInfoBean> = SingleLiveEvent()

    val receiptDraftLiveData: SingleLiveEvent<RequestErrorException> =
        SingleLiveEvent<RequestErrorException>()

    val receiptDraftInitLiveData: MutableLiveData<ReceiptBean> =
        SingleLiveEvent<ReceiptBean>()

    val userInfoDraftLiveData: SingleLiveEvent<RequestErrorException> =
        SingleLiveEvent<RequestErrorException>()

    val userInfoDraftInitLiveData: MutableLiveData<UserInfoBean> =
        SingleLiveEvent<UserInfoBean>()

    /**
     * A plain MutableLiveData rather than SingleLiveEvent, so by standard LiveData behaviour a
     * newly attached observer receives the last submit result again.
     */
    val submitRefundOrderLiveData: MutableLiveData<RequestErrorException> =
        MutableLiveData<RequestErrorException>()

    /**
     * The single draft shared by all pages; it starts non-null so the value?.apply blocks below
     * run, the save methods mutate it in place, and saveRefundDraft and submitRefundOrder send it
     * whole.
     */
    private val mRefundDraftBeanLiveData: MutableLiveData<RefundDraftReq> =
        MutableLiveData<RefundDraftReq>(RefundDraftReq())

    /**
     * 当前退单审核状态
     */
    var refundOrderStatusCode = -1

    /**
     * Sends the whole shared draft, not just one page, and reports the outcome on the LiveData
     * passed in by the page-specific save method.
     */
    private fun saveRefundDraft(draftLiveData: MutableLiveData<RequestErrorException>) {
        // Status 13 is logged as a rejected application; instead of making a request, a result
        // with code 0 is posted so the page's observer still gets an answer.
        if (refundOrderStatusCode == 13) {
            GCLog.i(TAG, "refund application rejected, no need to save as draft")
            draftLiveData.postValue(RequestErrorException(0, "", null))
            return
        }
        // Returns with nothing posted if the draft is null, though in this class the value is only
        // ever set to a non-null draft.
        val refundDraftBean = mRefundDraftBeanLiveData.value ?: return
        // Success and failure both reach draftLiveData as RequestErrorException: failures pass the
        // error through, while successes wrap the response's errorCode and errorMessage after
        // storing the returned refundApplyId in the draft, so later saves and the submit carry
        // that id.
        requestData(
            {
                mRepository.saveRefundDraft(refundDraftBean)
            },
            getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE,
            requestError = { error: RequestErrorException ->
                GCLog.e(TAG, "save draft fail,${error.errCode} -> ${error.errMsg}")
                draftLiveData.postValue(error)
                false
            },
            dealData = { data: RefundDraftStashResp ->
                GCLog.i(TAG, "save draft info success")
                data.data?.let { mRefundDraftBeanLiveData.value?.refundApplyId = it.refundApplyId }
                draftLiveData.postValue(
                    RequestErrorException(
                        data.errorCode,
                        data.errorMessage,
                        null
                    )
                )
            }
        )
    }

    /**
     * Builds the game page bean directly from the server order; with a null order every field
     * except the status code is null.
     */
    fun getGameInfoBeanFromData(
        refundOrderResultBean: RefundOrderResultBean?,
        refundOrderStatusCode: Int
    ): GameInfoBean {
        return GameInfoBean(
            refundGameInfoBean = refundOrderResultBean?.refundUserApplyGameFormList,
            needUpdateItemList = refundOrderResultBean?.needUpdateItemList,
            refundOrderStatusCode = refundOrderStatusCode,
            temporaryForbiddenUserAccount = refundOrderResultBean?.temporaryForbiddenUserAccount
        )
    }

    /**
     * relationship falls back to -1 and every other field to null when the order or its userInfo
     * is missing.
     */
    fun getGuardianInfoBeanFromData(
        refundOrderResultBean: RefundOrderResultBean?,
        refundOrderStatusCode: Int
    ): GuardianInfoBean {
        val userInfo = refundOrderResultBean?.userInfo
        return GuardianInfoBean(
            relationship = userInfo?.relationship ?: -1,
            guardianName = userInfo?.guardianName,
            guardianPhone = userInfo?.guardianPhone,
            guardianIdCard = userInfo?.guardianIdCard,
            relationshipProoHouseholdBookletList = userInfo?.relationshipProoHouseholdBookletList,
            relationshipProofImageList = userInfo?.relationshipProofImageList,
            guardianIdCardImageList = userInfo?.guardianIdCardImageList,
            needUpdateItemList = refundOrderResultBean?.needUpdateItemList,
            refundOrderStatusCode = refundOrderStatusCode
        )
    }

    /**
     * others comes from the order's userApplyFiles and the description from the order itself; both
     * are null when the order is null.
     */
    fun getOtherInfoBeanFromData(
        refundOrderResultBean: RefundOrderResultBean?,
        refundOrderStatusCode: Int
    ): OtherInfoBean {
        val userApplyFiles = refundOrderResultBean?.userApplyFiles
        return OtherInfoBean(
            others = userApplyFiles?.others,
            userRefundDesc = refundOrderResultBean?.userRefundDesc,
            needUpdateItemList = refundOrderResultBean?.needUpdateItemList,
            refundOrderStatusCode = refundOrderStatusCode
        )
    }

    /**
     * The three receipt lists share userApplyFiles with the others list read by
     * getOtherInfoBeanFromData.
     */
    fun getReceiptBeanFromData(
        refundOrderResultBean: RefundOrderResultBean?,
        refundOrderStatusCode: Int
    ): ReceiptBean {
        val userApplyFiles = refundOrderResultBean?.userApplyFiles
        return ReceiptBean(
            honorBankFlowList = userApplyFiles?.honorBankFlowList,
            honorPayCertList = userApplyFiles?.honorPayCertList,
            underagePlayGamePhotoList = userApplyFiles?.underagePlayGamePhotoList,
            needUpdateItemList = refundOrderResultBean?.needUpdateItemList,
            refundOrderStatusCode = refundOrderStatusCode
        )
    }

    /**
     * underageAge defaults to 0 when userInfo is absent.
     */
    fun getUserInfoBeanFromData(
        refundOrderResultBean: RefundOrderResultBean?,
        refundOrderStatusCode: Int
    ): UserInfoBean {
        val userInfo = refundOrderResultBean?.userInfo
        return UserInfoBean(
            underageAge = userInfo?.underageAge ?: 0,
            underageIdCardImageList = userInfo?.underageIdCardImageList,
            needUpdateItemList = refundOrderResultBean?.needUpdateItemList,
            refundOrderStatusCode = refundOrderStatusCode
        )
    }

    /**
     * Holds the id set by initRefundDraftBean or replaced after a successful draft save; null
     * before either happens.
     */
    fun getRefundApplyId(): String? {
        return mRefundDraftBeanLiveData.value?.refundApplyId
    }

    /**
     * Loads one order using the page-refresh type. On failure the page state switches to RETRY and
     * the error is posted; on success only data.data is posted. The restores see this order only
     * after it is passed to initRefundDraftBean.
     */
    fun getRefundOrder(refundOrderId: String) {
        requestData(
            {
                mRepository.getRefundOrder(refundOrderId)
            },
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            requestError = { error: RequestErrorException ->
                pageStateLiveData.value = BaseViewModel.PageState.RETRY
                refundOrderInfoLiveDataError.postValue(error)
                false
            },
            dealData = { data: RefundOrderGetResp ->
                refundOrderResultLiveData.postValue(data.data)
            }
        )
    }

    /**
     * Example: with pagePosition 2, game info and receipts come from the draft while user info and
     * guardian info still come from the server order.
     */
    fun getRestoreGameInfoBean(): GameInfoBean {
        return if (pagePosition >= 1) {
            // filterNotNull drops null entries from the draft list; needUpdateItemList is null on
            // this branch, so only beans built from the server order carry it.
            GameInfoBean(
                refundGameInfoBean = mRefundDraftBeanLiveData.value?.refundUserApplyGameFormList?.filterNotNull(),
                needUpdateItemList = null,
                refundOrderStatusCode = refundOrderStatusCode,
                temporaryForbiddenUserAccount = mRefundDraftBeanLiveData.value?.temporaryForbiddenUserAccount
            )
        } else {
            getGameInfoBeanFromData(mRefundOrderResultBean, refundOrderStatusCode)
        }
    }

    /**
     * Same rule as the other restores, with threshold 4; the draft branch mirrors
     * getGuardianInfoBeanFromData, including the -1 fallback for relationship.
     */
    fun getRestoreGuardianInfoBean(): GuardianInfoBean {
        return if (pagePosition >= 4) {
            val userInfo: RefundUserInfoBean? = mRefundDraftBeanLiveData.value?.userInfo
            GuardianInfoBean(
                relationship = userInfo?.relationship ?: -1,
                guardianName = userInfo?.guardianName,
                guardianPhone = userInfo?.guardianPhone,
                guardianIdCard = userInfo?.guardianIdCard,
                relationshipProoHouseholdBookletList = userInfo?.relationshipProoHouseholdBookletList,
                relationshipProofImageList = userInfo?.relationshipProofImageList,
                guardianIdCardImageList = userInfo?.guardianIdCardImageList,
                needUpdateItemList = null,
                refundOrderStatusCode = refundOrderStatusCode
            )
        } else {
            getGuardianInfoBeanFromData(mRefundOrderResultBean, refundOrderStatusCode)
        }
    }

    /**
     * Unlike the other restores it ignores pagePosition and always rebuilds from the server order,
     * so values stored by saveOtherInfoDraft are not returned here.
     */
    fun getRestoreOtherBean(): OtherInfoBean {
        return getOtherInfoBeanFromData(mRefundOrderResultBean, refundOrderStatusCode)
    }

    /**
     * Threshold 2; the draft branch reads the receipt lists that saveReceiptDraft writes.
     */
    fun getRestoreReceiptBean(): ReceiptBean {
        return if (pagePosition >= 2) {
            val userApplyFiles = mRefundDraftBeanLiveData.value?.userApplyFiles
            ReceiptBean(
                honorBankFlowList = userApplyFiles?.honorBankFlowList,
                honorPayCertList = userApplyFiles?.honorPayCertList,
                underagePlayGamePhotoList = userApplyFiles?.underagePlayGamePhotoList,
                needUpdateItemList = null,
                refundOrderStatusCode = refundOrderStatusCode
            )
        } else {
            getReceiptBeanFromData(mRefundOrderResultBean, refundOrderStatusCode)
        }
    }

    /**
     * Threshold 3; underageAge falls back to 0 on both branches.
     */
    fun getRestoreUserInfoBean(): UserInfoBean {
        return if (pagePosition >= 3) {
            val userInfo = mRefundDraftBeanLiveData.value?.userInfo
            UserInfoBean(
                underageAge = userInfo?.underageAge ?: 0,
                underageIdCardImageList = userInfo?.underageIdCardImageList,
                needUpdateItemList = null,
                refundOrderStatusCode = refundOrderStatusCode
            )
        } else {
            getUserInfoBeanFromData(mRefundOrderResultBean, refundOrderStatusCode)
        }
    }

    /**
     * Seeds the shared draft with the id and apply type and, when an order is given, with its user
     * info, description, game list, forbidden-account flag and files, so the first draft save
     * sends what the server already holds.
     */
    fun initRefundDraftBean(
        refundApplyId: String?,
        refundRealStatus: Int,
        refundOrderResultBean: RefundOrderResultBean? = null
    ) {
        // Mutates the existing draft and then reassigns it so LiveData notifies observers; because
        // this is setValue, it has to run on the main thread.
        mRefundDraftBeanLiveData.value?.apply {
            this.refundApplyId = refundApplyId
            applyType = refundRealStatus
            // Without an order only the id and apply type change, and any page data already in the
            // draft is kept.
            if (refundOrderResultBean != null) {
                userInfo =
                    refundOrderResultBean.userInfo?.copy()
                userRefundDesc = refundOrderResultBean.userRefundDesc
                refundUserApplyGameFormList =
                    refundOrderResultBean.refundUserApplyGameFormList
                temporaryForbiddenUserAccount =
                    refundOrderResultBean.temporaryForbiddenUserAccount
                userApplyFiles =
                    refundOrderResultBean.userApplyFiles?.copy()
                GCLog.d(TAG, "init refund draft finish")
            }
            mRefundDraftBeanLiveData.value = this
        }

        // Stored even when null, which points every restore fallback at an absent order.
        this.mRefundOrderResultBean = refundOrderResultBean
    }

    /**
     * True only when the persisted id is non-empty, so it turns false after
     * clearRefundApplyIdCache or after saving while the draft had no id.
     */
    fun isRefundApplyIdCacheValid(): Boolean {
        return GcSPHelper.refundApplyIdCache.isNotEmpty()
    }

    fun navigateToNextPage() {
        navigateToNextPageLiveData.postValue(Any())
    }

    fun navigateToPreviousPage() {
        navigateToPreviousPageLiveData.postValue(Any())
    }

    /**
     * Replaces the whole game list and the forbidden flag, which defaults to 0 when omitted. The
     * draft is changed in place without reassigning the LiveData value, and then the whole draft
     * is sent to the server.
     */
    fun saveGameInfoDraft(
        refundGameInfoBeans: List<RefundGameInfoBean>,
        temporaryForbiddenUserAccount: Int? = 0
    ) {
        mRefundDraftBeanLiveData.value?.apply {
            refundUserApplyGameFormList = refundGameInfoBeans
        }
        mRefundDraftBeanLiveData.value?.apply {
            this.temporaryForbiddenUserAccount = temporaryForbiddenUserAccount
        }
        GCLog.i(TAG, "save game info start")
        saveRefundDraft(gameInfoDraftLiveData)
    }

    /**
     * Creates userInfo if it is absent and overwrites only the guardian fields, so the underage
     * fields written by saveUserInfoDraft stay in the same object.
     */
    fun saveGuardianInfoDraft(guardianInfoBean: GuardianInfoBean) {
        mRefundDraftBeanLiveData.value?.apply {
            val userInfo = this.userInfo ?: RefundUserInfoBean()
            userInfo.relationship = guardianInfoBean.relationship
            userInfo.guardianName = guardianInfoBean.guardianName
            userInfo.guardianPhone = guardianInfoBean.guardianPhone
            userInfo.guardianIdCard = guardianInfoBean.guardianIdCard
            userInfo.relationshipProoHouseholdBookletList =
                guardianInfoBean.relationshipProoHouseholdBookletList
            userInfo.relationshipProofImageList =
                guardianInfoBean.relationshipProofImageList
            userInfo.guardianIdCardImageList = guardianInfoBean.guardianIdCardImageList
            this.userInfo = userInfo
            mRefundDraftBeanLiveData.value = this
        }
        GCLog.i(TAG, "save guardian info start")
        saveRefundDraft(guardianInfoDraftLiveData)
    }

    /**
     * Only updates the local draft: no request is made and nothing is posted, so the others list
     * and description reach the server with the next saveRefundDraft or submitRefundOrder call.
     */
    fun saveOtherInfoDraft(othersInfoBean: OtherInfoBean) {
        val otherFile = mRefundDraftBeanLiveData.value?.userApplyFiles ?: RefundReceiptBean()
        otherFile.others = othersInfoBean.others
        mRefundDraftBeanLiveData.value?.apply {
            userApplyFiles = otherFile
        }
        mRefundDraftBeanLiveData.value?.apply {
            userRefundDesc = othersInfoBean.userRefundDesc
        }
    }

    /**
     * Takes the network RefundReceiptBean rather than the page ReceiptBean and overwrites only the
     * three receipt lists, leaving the others list from saveOtherInfoDraft intact.
     */
    fun saveReceiptDraft(receiptBean: RefundReceiptBean) {
        mRefundDraftBeanLiveData.value?.apply {
            val userApplyFiles = this.userApplyFiles ?: RefundReceiptBean()
            userApplyFiles.honorBankFlowList = receiptBean.honorBankFlowList
            userApplyFiles.honorPayCertList = receiptBean.honorPayCertList
            userApplyFiles.underagePlayGamePhotoList = receiptBean.underagePlayGamePhotoList
            this.userApplyFiles = userApplyFiles
            mRefundDraftBeanLiveData.value = this
        }
        GCLog.i(TAG, "save receipt info start")
        saveRefundDraft(receiptDraftLiveData)
    }

    /**
     * A null id is stored as an empty value, which isRefundApplyIdCacheValid then reports as
     * invalid.
     */
    fun saveRefundApplyIdCache() {
        GcSPHelper.refundApplyIdCache = getRefundApplyId() ?: ""
    }

    /**
     * Overwrites only the underage fields of userInfo and keeps the guardian fields; a missing
     * userInfo is created first.
     */
    fun saveUserInfoDraft(userInfoBean: UserInfoBean) {
        mRefundDraftBeanLiveData.value?.apply {
            val userInfo = this.userInfo ?: RefundUserInfoBean()
            userInfo.underageAge = userInfoBean.underageAge
            userInfo.underageIdCardImageList = userInfoBean.underageIdCardImageList
            this.userInfo = userInfo
            mRefundDraftBeanLiveData.value = this
        }
        GCLog.i(TAG, "save user info start")
        saveRefundDraft(userInfoDraftLiveData)
    }

    /**
     * Maps server error codes to short toasts named by string resources; the six-digit codes get
     * messages about specific form fields, and any code not listed shows the generic pin_fail
     * text.
     */
    fun showErrorToast(errCode: Int) {
        when (errCode) {
            8101 -> {
                XToast.showShortToast(R.string.refund_apply_status_error)
            }

            8102 -> {
                XToast.showShortToast(R.string.refund_user_apply_not_exist)
            }

            8104 -> {
                XToast.showShortToast(R.string.refund_apply_check_item_fail)
            }

            8105 -> {
                XToast.showShortToast(R.string.refund_apply_draft_conflict)
            }

            8106 -> {
                XToast.showShortToast(R.string.refund_apply_game_not_exist)
            }

            8108 -> {
                XToast.showShortToast(R.string.refund_apply_payed_order_not_exist)
            }

            8109 -> {
                XToast.showShortToast(R.string.refund_apply_already_submit)
            }

            810401 -> {
                XToast.showShortToast(R.string.refund_not_fill_game_info)
            }

            810402 -> {
                XToast.showShortToast(R.string.refund_fill_game_num_exceed_limit)
            }

            810403 -> {
                XToast.showShortToast(R.string.refund_fill_game_name_cannot_repeat)
            }

            810404 -> {
                XToast.showShortToast(R.string.refund_fill_game_name_null_or_error)
            }

            810406 -> {
                XToast.showShortToast(R.string.refund_fill_server_region_name_null_or_error)
            }

            810407 -> {
                XToast.showShortToast(R.string.refund_fill_game_role_id_error)
            }

            810408 -> {
                XToast.showShortToast(R.string.refund_fill_amount_null)
            }

            810409 -> {
                XToast.showShortToast(R.string.refund_fill_amount_cannot_negative)
            }

            810410 -> {
                XToast.showShortToast(R.string.refund_fill_voucher_null)
            }

            810411 -> {
                XToast.showShortToast(R.string.refund_upload_honor_voucher_or_file_num_error)
            }

            810412 -> {
                XToast.showShortToast(R.string.refund_upload_bank_statement_or_file_num_error)
            }

            810413 -> {
                XToast.showShortToast(R.string.refund_upload_play_game_picture_or_file_num_error)
            }

            810414 -> {
                XToast.showShortToast(R.string.refund_upload_picture_cannot_exceed_five_and_no_video)
            }

            810415 -> {
                XToast.showShortToast(R.string.refund_fill_info_minor_and_guardian_null)
            }

            810416 -> {
                XToast.showShortToast(R.string.refund_fill_minor_age_or_error)
            }

            810417 -> {
                XToast.showShortToast(R.string.refund_upload_minor_id_null_or_num_error)
            }

            810418 -> {
                XToast.showShortToast(R.string.refund_fill_guardian_name_null_or_error)
            }

            810419 -> {
                XToast.showShortToast(R.string.refund_fill_guardian_id_null_or_error)
            }

            810420 -> {
                XToast.showShortToast(R.string.refund_fill_guardian_phone_null_or_error)
            }

            810421 -> {
                XToast.showShortToast(R.string.refund_fill_guardian_relationship_null_or_error)
            }

            810422 -> {
                XToast.showShortToast(R.string.refund_upload_guardian_id_null_or_num_error)
            }

            810423 -> {
                XToast.showShortToast(R.string.refund_upload_guardian_relationship_null_or_num_error)
            }

            810424 -> {
                XToast.showShortToast(R.string.refund_fill_problem_description_null_or_error)
            }

            3000 -> {
                XToast.showShortToast(R.string.refund_system_error)
            }

            else -> {
                XToast.showShortToast(R.string.pin_fail)
            }
        }
    }

    /**
     * Returns true for 0 and for every upload code it recognises after showing its toast, and
     * false with no toast for anything else, so the caller can handle unknown codes itself.
     */
    fun showUploadErrorToast(errCode: Int): Boolean {
        return when (errCode) {
            0 -> {
                true
            }

            810450 -> {
                XToast.showShortToast(R.string.refund_upload_file_exceed_limit_error)
                true
            }

            810451 -> {
                XToast.showShortToast(R.string.refund_upload_image_error_format_error)
                true
            }

            810452 -> {
                XToast.showShortToast(R.string.refund_upload_video_error_format_error)
                true
            }

            810453 -> {
                XToast.showShortToast(R.string.refund_upload_file_size_exceed_limit_error)
                true
            }

            810457 -> {
                // The duration is fixed text formatted into the string resource, not a value read
                // from the response.
                val maxDuration = "180 s"
                val errorMsg = AppContext.appContext.getString(R.string.upload_file_size_limit, maxDuration)
                XToast.showShortToast(errorMsg)
                true
            }

            else -> false
        }
    }

    /**
     * Sends the whole shared draft as the final application; both failures and the response's own
     * code and message are posted to submitRefundOrderLiveData, so observers tell the outcome
     * apart by errCode.
     */
    fun submitRefundOrder() {
        // Returns without posting anything when the draft is null.
        val draftReq = mRefundDraftBeanLiveData.value ?: return
        requestData(
            {
                mRepository.submitRefundOrder(draftReq)
            },
            getListDataType = BaseDataViewModel.GetListDataType.LOAD_MORE,
            requestError = { error: RequestErrorException ->
                GCLog.e(TAG, "submit fail,${error.errCode} -> ${error.errMsg}")
                submitRefundOrderLiveData.postValue(error)
                false
            },
            dealData = { resp: RefundSubmitResp ->
                GCLog.i(TAG, "submit success")
                submitRefundOrderLiveData.postValue(
                    RequestErrorException(
                        resp.errorCode,
                        resp.errorMessage,
                        null
                    )
                )
            }
        )
    }

    companion object {
        private const val TAG = "FillRefundInfoViewModel"

        /**
         * Empties the persisted id so isRefundApplyIdCacheValid returns false; being in the
         * companion, it can be called without a ViewModel instance.
         */
        fun clearRefundApplyIdCache() {
            GcSPHelper.refundApplyIdCache = ""
        }
    }
}
