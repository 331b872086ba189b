/*
 * Nested objects group integer click codes by screen or feature. Each object is its own namespace,
 * so the same small integers mean different things in different groups: CLICK_COUPON is 1 under
 * VIP but 2 under WelfareClickType. Callers must always qualify a code with its group.
 */
package com.hihonor.gamecenter.base_report.constant

object XReportClickType {
    object Mall {
        const val RESERVE = 1                //预约
        const val RESERVATION_CANCELLATION = 2  //取消预约
    }

    object VIP {
        const val CLICK_COUPON = 1  //点击领券
        const val CLICK_CLAIM = 2   //点击领取
        const val CLICK_LOGIN = 3   //点击登录
        const val CLICK_VIP = 4     //点击vip
    }


    object Payment {
        const val CANCEL_ORDER = 1
        const val TO_PAYMENT = 2
    }

    object WelfareClickType {
        //福利点击埋点
        const val CLICK_GIFT = 1 //点击礼包区
        const val CLICK_COUPON = 2//点击优惠券
        const val CLICK_OTHERS = 3
        const val CLICK_TO_WELFARE_DETAIL = 4 //跳转到福利详情
        const val CLICK_COPY_GIFT_CODE = 5
        const val CLICK_CLAIM = 6
        const val CLICK_USE = 7
    }

    object WelfareGiftInstallDialogClickType {
        //未安装cp游戏时弹框的点击操作
        const val CLICK_INSTALL = 1 //安装
        const val CLICK_CANCEL = 2  //取消
        const val CLICK_CONTINUE = 3//继续
        const val CLICK_INSTALLING = 4 //安装中
    }



    /**
     * Unlike every other group in this file, these codes start at 0 rather than 1, so CLICK_ITEM
     * is the only constant here equal to 0.
     */
    object WelfareGiftClickType {
        //礼包点击埋点
        const val CLICK_ITEM = 0
        const val CLICK_RECEIVE = 1
        const val CLICK_COPY = 2
        const val CLICK_VIEW = 3
        const val CLICK_GO_USE = 4
    }
}
