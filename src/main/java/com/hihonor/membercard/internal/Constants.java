package com.hihonor.membercard.internal;

import com.hihonor.membercard.R;
import com.hihonor.membercard.utils.LocalCardMultilingualObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * define names of local equity
 */
public final class Constants {

    /**
     * The permission request code, which is used to receive the permission result callback in Activity/Fragment.
     */
    public static final int PERMISSION_REQUEST_CODE_DEF = 0x1;

    /**
     * Equity  information is empty
     */
    public static final int EQUITY_ZERO = 0;

    /**
     * Wechat H5 page
     */
    public static final int WENXIN_H5_PAGE = 333;

    /**
     * Wechat h5 link
     */
    public static final String WEIXIN_APP_H5 = "wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb";

    /**
     * flag_hw_split_activity
     */
    public static final int FLAG_HW_SPLIT_ACTIVITY = 0x00000004;

    /**
     * Browser intent action
     */
    public static final String ACTION_OF_BROWSER = "android.intent.action.VIEW";

    /**
     * 权益H5页面
     */
    public static final int CODE_H5_EQUITY_HIHONOR = 70;

    /**
     * 会员等级说明页面
     */
    public static final int CODE_H5_GROWTH_HIHONOR = 72;

    /**
     * 带有分享和商城按钮的H5页面
     */
    public static final int CODE_H5_WITH_SHARE_AND_SHOP = 73;

    /**
     * 截获跳转到荣耀APP下载页面
     */
    public static final int HONOR_INTERCEPT = 82;
    /**
     * 荣耀商城
     */
    public static final int HONOR_MALL = 80;

    /**
     * Experience Zhifubao order detailed routing
     */
    public static final String EXPERIENCE_ZHIFUBAO_ORDER_DETAIL =
            "subpackages/my/pages/orderDetail/order-detail";

    /**
     * Mini program order number path
     */
    public static final String EXPERIENCE_ZHIFUBAO_ORDER_NO = "/hh/?orderNo";

    /**
     * Experience Zhifubao appointment detailed routing
     */
    public static final String EXPERIENCE_ZHIFUBAO_ORDER_APPOINTMENT_DETAIL =
            "subpackages/my/pages/appiont/appointmentDetails/appointment-details";

    /**
     * third-party links
     */
    public static final int THIRDLINKS_H5_PAGE = 335;

    /**
     * app launch type：IN（Home page display）
     */
    public static final String OPEN_TYPE_IN = "IN";

    /**
     * The type of intercepting and launching the app：R_IN
     */
    public static final String OPEN_TYPE_IN_REJECT = "R_IN";

    /**
     * app launch type：OUT（App market display）
     */
    public static final String OPEN_TYPE_OUT = "OUT";

    /**
     * app launch type：APK
     */
    public static final String OPEN_TYPE_APK = "APK";

    // >>> SharedPreferences
    /**
     * access token
     */
    public static final String SP_ACCESSTOKEN_KEY = "accessToken";

    /**
     * user id
     */
    public static final String SP_USEID_KEY = "userID";

    /**
     * language
     */
    public static final String KEY_LANGUAGE = "lang";

    /**
     * country
     */
    public static final String KEY_COUNTRY = "country";

    // >>> HI Event
    /**
     * APPId
     */
    public static final String KEY_APP_ID = "AppId";

    /**
     * brand
     */
    public static final String KEY_BRAND = "Brand";

    /**
     * product type
     */
    public static final String KEY_HONOR_PRODUCT_TYPE = "HonorProductType";

    /**
     * model
     */
    public static final String KEY_HONOR_MODEL = "HonorModel";

    /**
     * Honor Uid
     */
    public static final String KEY_HONOR_UID = "HonorUid";

    /**
     * Honor SN
     */
    public static final String KEY_HONOR_SN = "HonorSN";

    /**
     * Honor virtual SN
     */
    public static final String KEY_HONOR_SN_VISUAL = "HonorSNVisual";

    /**
     * Honor user id
     */
    public static final String KEY_HONOR_USERID = "HonorUserID";

    /**
     * User TDID
     */
    public static final String KEY_HONOR_TDID = "HonorTdid";

    /**
     * Version name
     */
    public static final String KEY_VERSION_NAME = "appVersionName";

    /**
     * Version code
     */
    public static final String KEY_VERSION_CODE = "appVersionCode";

    /**
     * SDK version
     */
    public static final String KEY_MEMBER_SDK_VERSION = "MemberSdkVersion";


    // >>>default latitude and longitude: latitude: 22.523177, longitude: 113.941907
    public static final String DEFAULT_LATITUDE = "22.523177";

    public static final String DEFAULT_LONGITUDE = "113.941907";

    // >>>Local equity name

    /**
     * Airport VIP rooms equity
     */
    public static final String MINE_EQUITY_AIRPORT = "机场贵宾厅";

    /**
     * Vip service specialist
     */
    public static final String MINE_EQUITY_VIPSERVICE = "VIP客服";

    /**
     * Art refreshed back film equity
     */
    public static final String MINE_EQUITY_ART = "艺术焕新背膜";

    /**
     * Integral exchange
     */
    public static final String MINE_EQUITY_POINTSREDEMP = "积分兑换";

    /**
     * Multiple points in the birthday month
     */
    public static final String MINE_EQUITY_BIRTHDAYMULTIPLE = "生日月多倍积分";

    /**
     * Equipment rights
     */
    public static final String MINE_EQUITY_EQUITYEQUIMENT = "设备权益";

    /**
     * Shopping points
     */
    public static final String MINE_EQUITY_POINTSSHOP = "购物积分";

    /**
     * Exclusive coupons
     */
    public static final String MINE_EQUITY_EXCLUSIVECOUPON = "专属优惠券";

    /**
     * PointCredit
     */
    public static final String MINE_EQUITY_CASHCREDIT = "积分抵现";

    /**
     * Free shipping for mail-in repair
     */
    public static final String MINE_EQUITY_FREEMAIL = "寄修免邮";

    /**
     * Discount Yanchang equity
     */
    public static final String MINE_EQUITY_DISCOUNTYANCHANG = "延长宝优惠";

    /**
     * Service center VIP channel
     */
    public static final String MINE_EQUITY_SERVICEVIPCHANNEL = "服务中心VIP通道";

    /**
     * Members day
     */
    public static final String MINE_EQUITY_MEMBERDAY = "会员日";

    /**
     * Airport VIP room
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_AIRPORT =
            new LocalCardMultilingualObject(MINE_EQUITY_AIRPORT, R.string.mine_equity_airport);
    /**
     * Vip service specialist
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_VIPSERVICE =
            new LocalCardMultilingualObject(MINE_EQUITY_VIPSERVICE, R.string.mine_equity_vipservice);
    /**
     * Art refreshed back film
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_ART =
            new LocalCardMultilingualObject(MINE_EQUITY_ART, R.string.mine_equity_art);

    /**
     * PointExchange
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_POINTSREDEMP =
            new LocalCardMultilingualObject(MINE_EQUITY_POINTSREDEMP, R.string.mine_equity_pointssredemp);

    /**
     * Birthday multiple points
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_BIRTHDAYMULTIPLE =
            new LocalCardMultilingualObject(MINE_EQUITY_BIRTHDAYMULTIPLE, R.string.mine_equity_birthdaymultiple);

    /**
     * Equipment rights
     */
    private static final LocalCardMultilingualObject LOACL_EQUITYEQUIMENT =
            new LocalCardMultilingualObject(MINE_EQUITY_EQUITYEQUIMENT, R.string.mine_equity_equityequiment);

    /**
     * Points shopping
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_POINTSSHOP =
            new LocalCardMultilingualObject(MINE_EQUITY_POINTSSHOP, R.string.mine_equity_pointsshop);

    /**
     * Exclusive coupons
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_EXCLUSIVECOUPON =
            new LocalCardMultilingualObject(MINE_EQUITY_EXCLUSIVECOUPON, R.string.mine_equity_exclusivecoupon);

    /**
     * PointCredit
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_CASHCREDIT =
            new LocalCardMultilingualObject(MINE_EQUITY_CASHCREDIT, R.string.mine_equity_cashcredit);

    /**
     * Free shipping for mail-in repair
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_FREEMAIL =
            new LocalCardMultilingualObject(MINE_EQUITY_FREEMAIL, R.string.mine_equity_freemail);

    /**
     * Extended coupon
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_DISCOUNTYANCHANG =
            new LocalCardMultilingualObject(MINE_EQUITY_DISCOUNTYANCHANG, R.string.mine_equity_discountyanchang);

    /**
     * Service center channel
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_SERVICEVIPCHANNEL =
            new LocalCardMultilingualObject(MINE_EQUITY_SERVICEVIPCHANNEL, R.string.mine_equity_servicevipchannel);
    /**
     * Members day
     */
    private static final LocalCardMultilingualObject LOACL_EQUITY_MEMBERDAY =
            new LocalCardMultilingualObject(MINE_EQUITY_MEMBERDAY, R.string.mine_equity_memberday);


    /**
     * Only items listed here can be found by getLocalCard. Adding an equity constant without
     * adding it here makes its lookup return null.
     */
    private static final LocalCardMultilingualObject[] LOCAL_MULTILINGUAL_ARRAYS = {
            LOACL_EQUITY_AIRPORT, LOACL_EQUITY_VIPSERVICE,
            LOACL_EQUITY_ART, LOACL_EQUITY_POINTSREDEMP,
            LOACL_EQUITY_BIRTHDAYMULTIPLE, LOACL_EQUITYEQUIMENT,
            LOACL_EQUITY_POINTSSHOP, LOACL_EQUITY_EXCLUSIVECOUPON,
            LOACL_EQUITY_CASHCREDIT, LOACL_EQUITY_FREEMAIL,
            LOACL_EQUITY_DISCOUNTYANCHANG, LOACL_EQUITY_SERVICEVIPCHANNEL,
            LOACL_EQUITY_MEMBERDAY
    };

    /**
     * Filled on the first getLocalCard call and never cleared or refilled afterwards.
     */
    private static final Map<String, LocalCardMultilingualObject> LOCAL_MAP = new HashMap<>();

    /**
     * @param identificationCode The equity value of the machine taken back
     * @return LocalCardMultilingualObject
     */
    public static LocalCardMultilingualObject getLocalCard(String identificationCode) {
        // The array is non-empty, so after the first fill this check is false and later calls only
        // do the lookup.
        if (LOCAL_MAP.isEmpty()) {
            // Sized to the array length so the thirteen entries go in without a resize.
            HashMap<String, LocalCardMultilingualObject> mMap =
                    new HashMap<>(LOCAL_MULTILINGUAL_ARRAYS.length);
            for (LocalCardMultilingualObject item : LOCAL_MULTILINGUAL_ARRAYS) {
                // Keyed by each item's getIdentificationCode(). If two items return the same code,
                // the later one in array order replaces the earlier and only one stays reachable.
                mMap.put(item.getIdentificationCode(), item);
            }
            // putAll copies the entries one by one into LOCAL_MAP. The unmodifiable wrapper only
            // controls what mMap exposes during the copy and does not make LOCAL_MAP read-only.
            LOCAL_MAP.putAll(Collections.unmodifiableMap(mMap));
        }
        // An exact, case-sensitive string match. A code that matches no item, or a null code,
        // returns null, so callers must handle a missing card.
        return LOCAL_MAP.get(identificationCode);
    }
}
