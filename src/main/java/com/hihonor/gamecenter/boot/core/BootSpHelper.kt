/*
 * Keeps boot-time flags and sign states behind the SPreferenceWrap wrapper. Simple flags are
 * properties delegated to the wrapper, each with a key constant and a default. The click and
 * guardian flags instead build a fresh wrapper on every call. They read through a local delegate
 * and write with setValue, passing the same key constant again. Sign states use a composite key
 * built from id and country, so each pairing has its own stored state.
 */
package com.hihonor.gamecenter.boot.core

import com.hihonor.gamecenter.boot.ams.AgtState
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object BootSpHelper {
    fun clear() {
        SPreferenceWrap("", AgtState.SIGN_UNDO).clear()
    }

    var isAgreementUpdate: Boolean by SPreferenceWrap(SP_KEY_IS_AGREEMENT_UPDATE, false)
    var isPrivacyUpdate: Boolean by SPreferenceWrap(SP_KEY_IS_PRIVACY_UPDATE, false)
    var settingImitateParam: String by SPreferenceWrap(SP_KEY_IMITATE_PARAM, "")

    var gameBaseService: Int by SPreferenceWrap(SP_GAME_BASE_SERVICE, 0)

    /**
     * The JVM name change is required because the delegated property's generated setter would
     * otherwise clash with the explicit setSignFromBasicService(Boolean) function below.
     */
    @set:JvmName("storeSignFromBasicService")
    private var signFromBasicService: Boolean by SPreferenceWrap(SP_IS_SIGN_FROM_BASIC_SERVICE, false)

    fun isSignFromBasicService(): Boolean = signFromBasicService

    fun setSignFromBasicService(isSign: Boolean) {
        signFromBasicService = isSign
    }

    var switchToBasicServiceTime: Long by SPreferenceWrap(SP_SWITCH_TO_BASIC_SERVICE_TIME, 0L)


    private const val SP_KEY_IS_AGREEMENT_UPDATE = "sp_key_is_agreement_update"
    private const val SP_KEY_IS_PRIVACY_UPDATE = "sp_key_is_privacy_update"
    private const val SP_GAME_BASE_SERVICE = "sp_game_base_service"
    private const val SP_IS_SIGN_FROM_BASIC_SERVICE = "sp_is_sign_from_basic_service"
    private const val SP_SWITCH_TO_BASIC_SERVICE_TIME = "sp_switch_to_basic_service_time"
    private const val SP_KEY_IMITATE_PARAM = "sp_key_imitate_param"

    /**
     * These keys are read and written by the function pairs below, and each getter and its setter
     * must use the same constant.
     */
    private const val IS_CLICK_AGREE = "is_click_agree"
    private const val IS_CLICK_AGREE_TO_SIGN_UID = "is_click_agree_to_sign_uid"
    private const val SIGN_STATE = "sign_state"
    private const val SYNC_VERIFY_GUARDIAN_STATUS_TO_LOCAL = "sync_verify_guardian_to_local"

    private const val IS_CLICK_AGREE_TO_UPDATE_AGREEMENT = "is_click_agree_to_agreement"

    private const val IS_CLICK_CONFIRM_TO_VERIFY_GUARDIAN = "is_click_confirm_to_verify_guardian"

    fun isClickAgreeToSignUdid(): Boolean {
        // The local delegated val is read through the wrapper every time the function runs, so
        // nothing is cached in this object.
        val udidSign by SPreferenceWrap(IS_CLICK_AGREE, false)
        return udidSign
    }

    fun setIsClickAgreeToSignUdid(value: Boolean) {
        // Writes through setValue with the key passed explicitly again, the pattern that every
        // setter below follows.
        SPreferenceWrap(IS_CLICK_AGREE, true).setValue(IS_CLICK_AGREE, value)
    }

    fun isClickAgreeToSignUid(): Boolean {
        val udidSign by SPreferenceWrap(IS_CLICK_AGREE_TO_SIGN_UID, false)
        return udidSign
    }

    fun setIsClickAgreeToSignUid(value: Boolean) {
        SPreferenceWrap(IS_CLICK_AGREE_TO_SIGN_UID, false).setValue(IS_CLICK_AGREE_TO_SIGN_UID, value)
    }

    fun isClickAgreeToUpdateAgreement(): Boolean {
        val isClickAgreeToUpdateAgreement by SPreferenceWrap(IS_CLICK_AGREE_TO_UPDATE_AGREEMENT, false)
        return isClickAgreeToUpdateAgreement
    }

    fun setIsClickAgreeToUpdateAgreement(value: Boolean) {
        SPreferenceWrap(IS_CLICK_AGREE_TO_UPDATE_AGREEMENT, false).setValue(IS_CLICK_AGREE_TO_UPDATE_AGREEMENT, value)
    }

    fun isClickConfirmToVerifyGuardian(): Boolean {
        val confirmToVerify by SPreferenceWrap(IS_CLICK_CONFIRM_TO_VERIFY_GUARDIAN, false)
        return confirmToVerify
    }

    fun setIsClickConfirmToVerifyGuardian(value: Boolean) {
        SPreferenceWrap(IS_CLICK_CONFIRM_TO_VERIFY_GUARDIAN, false).setValue(IS_CLICK_CONFIRM_TO_VERIFY_GUARDIAN, value)
    }

    fun isSyncVerifyGuardianStatusToLocal(): Boolean {
        val confirmToVerify by SPreferenceWrap(SYNC_VERIFY_GUARDIAN_STATUS_TO_LOCAL, false)
        return confirmToVerify
    }

    fun setIsSyncVerifyGuardianStatusToLocal(value: Boolean) {
        SPreferenceWrap(SYNC_VERIFY_GUARDIAN_STATUS_TO_LOCAL, false).setValue(SYNC_VERIFY_GUARDIAN_STATUS_TO_LOCAL, value)
    }

    /**
     * The key is sign_state#<id>#<country>; for example, id "a1" and country "CN" give
     * "sign_state#a1#CN". A pair that was never written returns AgtState.SIGN_UNDO.
     */
    fun getSignState(id: String, country: String): Int {
        val udidSign by SPreferenceWrap("$SIGN_STATE#$id#$country", AgtState.SIGN_UNDO)
        return udidSign
    }

    /**
     * Builds the same composite key as getSignState, so only the state for this id and country
     * pairing is removed.
     */
    fun removeSignState(id: String, country: String) {
        val sp = SPreferenceWrap("", AgtState.SIGN_UNDO)
        val key = "$SIGN_STATE#$id#$country"
        sp.remove(key)
    }

    /**
     * Writes under the composite key that getSignState reads, so a later read for the same id and
     * country sees this state.
     */
    fun putSignState(state: Int, id: String, country: String) {
        val sp = SPreferenceWrap("", AgtState.SIGN_UNDO)
        val key = "$SIGN_STATE#$id#$country"
        sp.setValue(key, state)
    }
}
