/*
 * Builds display data for the VIP screens. One function picks the text shown when a coupon list is
 * finished, choosing a string resource from the coupon's receive settings. The other builds the
 * ordered list of privilege entries. Both keep no state; they read their arguments, string
 * resources, the application context and the boot country code.
 */
package com.hihonor.gamecenter.bu_mine.vip.util

import android.content.Context

import com.hihonor.gamecenter.base_net.data.ExclusiveCouponsInfo
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

object VipDataHelper {
    /**
     * Picks one of four templates. receiveType 0 gives fixed wording, and any other type names the
     * receive day. receiveCycle 1 selects the monthly form, and every other cycle selects the
     * weekly one.
     */
    fun getCouponEmptyString(context: Context, vipUserCouponResp: ExclusiveCouponsInfo): String {
        if (vipUserCouponResp.receiveType == 0) {
            return if (vipUserCouponResp.receiveCycle == 1) {
                context.getString(R.string.coupon_finished_list)
            } else {
                // The weekday name is read through the application context, while the template is
                // read through the caller's context; the same name fills both placeholders.
                val monday = AppContext.appContext.getString(R.string.monday)
                String.format(
                    context.getString(R.string.coupon_finished_list_by_week),
                    monday,
                    monday
                )
            }
        }
        // For example, receiveType 2, receiveCycle 1 and receiveDay 15 format the monthly template
        // with "15".
        return if (vipUserCouponResp.receiveCycle == 1) {
            String.format(
                context.getString(R.string.coupon_finished_list_monthly),
                vipUserCouponResp.receiveDay.toString()
            )
        } else {
            String.format(
                context.getString(R.string.coupon_finished_list_week),
                VoucherEx.getWeekDay(vipUserCouponResp.receiveDay)
            )
        }
    }

    /**
     * Returns six entries, or seven when showUpgradePrivilege is true; the upgrade gift then sits
     * second, right after the gift certificate. New beans are made on every call, so callers may
     * change them without affecting later calls.
     */
    fun getPrivilegeList(showUpgradePrivilege: Boolean): List<PrivilegeBean> {
        val privilegeList = ArrayList<PrivilegeBean>()

        val exclusiveGiftCertificate = PrivilegeBean(
            R.string.exclusive_gift_certificate,
            R.drawable.ic_gift,
            R.drawable.ic_gift_grey,
            "3"
        )

        val exclusiveGift = PrivilegeBean(
            R.string.exclusive_gift,
            R.drawable.ic_vip_coupon_rec,
            R.drawable.ic_vip_coupon_rec_grey,
            "7"
        )

        val exclusiveEvent = PrivilegeBean(
            R.string.exclusive_event,
            R.drawable.ic_event,
            R.drawable.ic_event_grey,
            "2"
        )

        // The label switches to the exclusive_customer_wechat string when AMSCountryCodeHelper
        // counts the boot country code as China; the icons stay the same.
        val exclusiveCustomerService = PrivilegeBean(
            if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
                R.string.exclusive_customer_wechat
            } else {
                R.string.exclusive_customer_service
            },
            R.drawable.ic_cs_service,
            R.drawable.ic_cs_service_grey,
            "4"
        )

        val fastTrackForPublish = PrivilegeBean(
            R.string.appeal_Fast_Track,
            R.drawable.ic_fast,
            R.drawable.ic_fast_grey,
            "5"
        )

        val dataRecovery = PrivilegeBean(
            R.string.data_recovery,
            R.drawable.ic_data_rec,
            R.drawable.ic_data_rec_grey,
            "6"
        )

        // Built but not added to the list
        val networkAccel = PrivilegeBean(
            R.string.network_accel,
            R.drawable.ic_network_accelerate_rec,
            R.drawable.ic_network_accelerate_grey,
            "9"
        )

        privilegeList.add(exclusiveGiftCertificate)
        if (showUpgradePrivilege) {
            val upgradeGiftPrivilege = PrivilegeBean(
                R.string.upgrade_gift,
                R.drawable.ic_upgrade_rec,
                R.drawable.ic_upgrade_rec_grey,
                "8"
            )
            privilegeList.add(upgradeGiftPrivilege)
        }
        // The remaining entries always follow in this order, so their positions shift by one when
        // the upgrade entry is present.
        privilegeList.add(exclusiveGift)
        privilegeList.add(exclusiveEvent)
        privilegeList.add(exclusiveCustomerService)
        privilegeList.add(fastTrackForPublish)
        privilegeList.add(dataRecovery)

        return privilegeList
    }
}
