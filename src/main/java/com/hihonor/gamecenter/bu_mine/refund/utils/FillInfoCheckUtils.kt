/*
 * Names the fields of a refund application form as string keys and decides whether one field
 * passed review by looking it up in a list of fields flagged as abnormal. A field passes when
 * there is no list, when the field name or the list is empty, and otherwise only when the list
 * does not contain it.
 */
package com.hihonor.gamecenter.bu_mine.refund.utils

/**
 * Each key's string equals its constant's name, so the text compared in refundInfoReviewPassed is
 * the key itself.
 */
object FillInfoCheckUtils {

    //在游戏中的角色名
    const val gameRoleName = "gameRoleName"

    //游戏角色ID
    const val gameRoleId = "gameRoleId"

    //游戏区服
    const val gameRealmName = "gameRealmName"

    //退款原因
    const val userRefundDesc = "userRefundDesc"

    //退款金额
    const val userRefundMoney = "userRefundMoney"

    //退款凭证
    const val userApplyFiles = "userApplyFiles"

    //荣耀钱包支付凭证
    const val honorPayCertList = "honorPayCertList"

    //荣耀钱包账单
    const val honorBankFlowList = "honorBankFlowList"

    //监护人与未成年关系
    const val relationship = "relationship"

    //监护人关系凭证
    const val relationshipProofImageList = "relationshipProofImageList"

    //监护人与关系的户口本主页和关系页
    const val relationshipProoHouseholdBookletList = "relationshipProoHouseholdBookletList"

    //监护人信息
    //监护人姓名
    const val guardianName = "guardianName"

    //监护人身份证号
    const val guardianIdCard = "guardianIdCard"

    //监护人联系电话
    const val guardianPhone = "guardianPhone"

    //监护人身份证正反面
    const val guardianIdCardImageList = "guardianIdCardImageList"

    //其他
    const val others = "others"

    //未成年人信息
    //未成年年龄
    const val underageAge = "underageAge"

    //玩游戏的照片
    const val underagePlayGamePhotoList = "underagePlayGamePhotoList"

    //未成年正反面
    const val underageIdCardImageList = "underageIdCardImageList"

    private const val TAG = "FillInfoCheckUtils"

    /**
     * 校验字段是否异常
     */
    fun refundInfoReviewPassed(
        informationField: String,
        abnormalFieldList: List<String>?,
    ): Boolean {
        // A null list means no review result is present, so every field passes.
        return if (abnormalFieldList == null) {
            true
        } else if (informationField.isEmpty() || abnormalFieldList.isEmpty()) {
            // An empty field name and an empty list both return true without searching.
            true
        } else {
            // The match is exact and case-sensitive; with the list ["guardianPhone"],
            // guardianPhone returns false and gameRoleId returns true.
            !abnormalFieldList.contains(informationField)
        }
    }
}
