package com.hihonor.gamecenter.bu_mine.voucher.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.base_net.data.VipUserCouponBean;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voucher list opens a goods coupon (sub-business type 22) on the goods screen, with the coupon under "scopeInfo". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class VoucherGoodsActivityTest {

    @Test
    public void goodsCouponOpensTheScreen() {
        VipUserCouponBean coupon = new VipUserCouponBean();
        coupon.setSubBizType(22);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherGoodsActivity.class);
        intent.putExtra("scopeInfo", coupon);

        VoucherGoodsActivity screen = Robolectric.buildActivity(VoucherGoodsActivity.class, intent).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
