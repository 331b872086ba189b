/*
 * Integer codes for the refund request flow, held as compile-time constants so callers can compare
 * a returned code with named values. The four-digit codes cover the request as a whole, while the
 * six-digit codes share the 8104 prefix and each names one field or upload check on the refund
 * form. Every value here is distinct, so a when over these names matches at most one branch.
 */
package com.hihonor.gamecenter.bu_mine.utils

 /**
  * Each const val is inlined where it is used, so changing a number takes effect only in code
  * compiled against the new value.
  */
 object ErrorCode {

    /**
     * 退款系统异常
     */
    const val REFUND_SYSTEM_ERROR = 3000

    /**
     * 退款申请-服务项状态不可申请
     */
    const val REFUND_APPLY_CHECK_ITEM_FAIL = 8104
    /**
     * The request names a game that does not exist; this code sits between 8105 and 8108 in the
     * four-digit group.
     */
    const val REFUND_APPLY_GAME_NOT_EXIST = 8106


    /**
     * 退款申请-游戏服务状态不可申请
     */
    const val REFUND_APPLY_STATUS_ERROR = 8101

    /**
     * 退款申请-未找到用户订单
     */
    const val REFUND_USER_APPLY_NOT_EXIST = 8102

    /**
     * 已经存在其它订单申请草稿
     */
    const val REFUND_APPLY_DRAFT_CONFLICT = 8105
    /**
     * 已支付订单不存在
     */
    const val REFUND_APPLY_PAYED_ORDER_NOT_EXIST = 8108
    /**
     * 当前存在未完结的退款申请
     */
    const val REFUND_APPLY_ALREADY_SUBMIT = 8109

    /**
     * 游戏信息缺失（未填写任何游戏信息）
     */
    const val REFUND_NOT_FILL_GAME_INFO = 810401

    /**
     * 填写游戏个数超过限制
     */
    const val REFUND_FILL_GAME_NUM_EXCEED_LIMIT = 810402

    /**
     * 填写游戏名称重复
     */
    const val REFUND_FILL_GAME_NAME_CANNOT_REPEAT = 810403

    /**
     * 游戏名称为空或不符合规范
     */
    const val REFUND_FILL_GAME_NAME_NULL_OR_ERROR = 810404

    /**
     * 角色名称为空或不符合规范
     */
    const val REFUND_FILL_ROLE_NAME_NULL_OR_ERROR = 810405

    /**
     * 游戏区服为空或不符合规范
     */
    const val REFUND_FILL_SERVER_REGION_NAME_NULL_OR_ERROR = 810406

    /**
     * 游戏角色ID不符合规范
     */
    const val REFUND_FILL_GAME_ROLE_ID_ERROR = 810407

    /**
     * 退款金额为空
     */
    const val REFUND_FILL_AMOUNT_NULL = 810408

    /**
     * 退款金额不能填写负数
     */
    const val REFUND_FILL_AMOUNT_CANNOT_NEGATIVE = 810409

    /**
     * 退款凭证为空，需填写退款凭证
     */
    const val REFUND_FILL_VOUCHER_NULL = 810410

    /**
     * 上传荣耀凭证或文件总数错误
     */
    const val REFUND_UPLOAD_HONOR_VOUCHER_OR_FILE_NUM_ERROR = 810411

    /**
     * 上传银行对账单或文件总数错误
     */
    const val REFUND_UPLOAD_BANK_STATEMENT_OR_FILE_NUM_ERROR=810412

    /**
     * 上传游戏充值截图&文件总数超过限制
     */
    const val REFUND_UPLOAD_PLAY_GAME_PICTURE_OR_FILE_NUM_ERROR=810413

    /**
     * 已上传5张及以上（无需继续上传视频）
     */
    const val REFUND_UPLOAD_PICTURE_CANNOT_EXCEED_FIVE_AND_NO_VIDEO=810414

    /**
     * 请完善未成年人或监护人资料
     */
    const val REFUND_FILL_INFO_MINOR_AND_GUARDIAN_NULL=810415

    /**
     * 未成年人年龄为空或不符合规范
     */
    const val REFUND_FILL_MINOR_AGE_OR_ERROR=810416

    /**
     * 未成年人身份证为空或不符合规范
     */
    const val REFUND_UPLOAD_MINOR_ID_NULL_OR_NUM_ERROR=810417

    /**
     * 未成年人监护人姓名为空或不符合规范
     */
    const val REFUND_FILL_GUARDIAN_NAME_NULL_OR_ERROR=810418

    /**
     * 未成年人监护人身份证为空或不符合规范
     */
    const val REFUND_FILL_GUARDIAN_ID_NULL_OR_ERROR=810419

    /**
     * 未成年人监护人手机号为空或不符合规范
     */
    const val REFUND_FILL_GUARDIAN_PHONE_NULL_OR_ERROR=810420

    /**
     * 未成年人监护人关系为空或不符合规范
     */
    const val REFUND_FILL_GUARDIAN_RELATIONSHIP_NULL_OR_ERROR=810421

    /**
     * 上传未成年人监护人身份证为空或数量错误
     */
    const val REFUND_UPLOAD_GUARDIAN_ID_NULL_OR_NUM_ERROR=810422

    /**
     * 上传未成年人监护人关系为空或数量错误
     */
    const val REFUND_UPLOAD_GUARDIAN_RELATIONSHIP_NULL_OR_NUM_ERROR=810423

    /**
     * 问题描述为空或不符合规范
     */
    const val REFUND_FILL_PROBLEM_DESCRIPTION_NULL_OR_ERROR=810424

    /**
     * 上传文件数量超过上限
     */
    const val REFUND_UPLOAD_FILE_OVER_LIMIT_ERROR=810450

    /**
     * 图片格式不符合要求
     */
    const val REFUND_UPLOAD_IMAGE_ERROR_FORMAT_ERROR=810451

    /**
     * 视频格式不符合要求
     */
    const val REFUND_UPLOAD_VIDEO_ERROR_FORMAT_ERROR=810452

    /**
     * 图片或视频大小超出限制
     */
    const val REFUND_UPLOAD_FILE_SIZE_OVER_LIMIT_ERROR=810453

    /**
     * 充值视频时长超出限制
     */
    const val REFUND_UPLOAD_VIDEO_TIME_OVER_LIMIT_ERROR=810457


}
