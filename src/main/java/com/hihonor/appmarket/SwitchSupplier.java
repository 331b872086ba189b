/*
 * Returns one of 30 branch results chosen by a fixed index, for use as the initializer of a Kotlin
 * lazy value. lazySwitchSupplier wraps a new instance in LazyKt.lazy, so invoke runs on first
 * access and the Lazy caches its result. Indices 0 to 28 each have their own branch, yielding
 * providers, factories, collections, formatters or constants. Every other index, including
 * negatives, falls to the CommunityUserInfoManager branch.
 */
package com.hihonor.appmarket;

import com.hihonor.appmarket.download.BaseDownloadModuleKt;
import com.hihonor.appmarket.download.DownloadConstant;
import com.hihonor.appmarket.download.DownloadModuleKt;
import com.hihonor.appmarket.network.base.AdReportBean;
import com.hihonor.appmarket.utils.CpuAbiUtil;
import com.hihonor.appmarket.utils.DateUtil;
import com.hihonor.appmarket.utils.DeviceUtils;
import com.hihonor.bu_community.adapter.SendLongPostAdapter;
import com.hihonor.bu_community.forum.activity.BaseCommonSendPostActivity;
import com.hihonor.bu_community.forum.activity.CircleListActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.bu_community.forum.activity.ForumListActivity;
import com.hihonor.bu_community.forum.activity.SendLongPostActivity;
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData;
import com.hihonor.bu_community.net.login.CommunityUserInfoManager;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Shared supplier that dispatches to one of several initializers, selected by index.
 */
public final class SwitchSupplier implements Function0 {
    /**
     * Fixed at construction; invoke keeps no cache itself, so calling it twice runs the branch
     * twice, and caching comes only from the Lazy wrapper.
     */
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BaseNetMoudleKt.getInstallResultProvider();
            case 1:
                return BaseNetMoudleKt.getAppModeProvider();
            case 2:
                return BaseNetMoudleKt.getAppSign();
            case 3:
                return BaseNetMoudleKt.getGrsConfigProvider();
            case 4:
                return BaseNetMoudleKt.getCountryCommonUtil();
            case 5:
                return BaseNetMoudleKt.getNetworkReport();
            case 6:
                return BaseNetMoudleKt.getAbQuestSceneProvider();
            case 7:
                return BaseDownloadModuleKt.resolveDownloadComponent();
            case 8:
                return DownloadConstant.INSTANCE.getDOWNLOAD_PATH();
            case 9:
                return DownloadModuleKt.getApplicationContext();
            case 10:
                return DownloadModuleKt.getPackageFileManager();
            case 11:
                // Cases 11, 16 and 17 build a fresh mutable object on each invoke, so sharing one
                // instance depends on the Lazy holding the result.
                return new LinkedHashMap<String, AdReportBean>();
            case 12:
                return CpuAbiUtil.INSTANCE.getCompatibilityVar();
            case 13:
                return DateUtil.createDateFormat();
            case 14:
                return DeviceUtils.INSTANCE.getCountryProperty();
            case 15:
                // 20 days in milliseconds: 20 × 86,400,000 = 1,728,000,000, boxed as a Long.
                return TimeUnit.DAYS.toMillis(20);
            case 16:
                return new ConcurrentHashMap<String, Boolean>();
            case 17:
                // Minute-precision pattern in the default locale in effect when invoke runs.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            case 18:
                return SendLongPostAdapter.createTitleNumLiveData();
            case 19:
                return SendLongPostAdapter.createContentNumLiveData();
            case 20:
                return BaseCommonSendPostActivity.getDimenDp1Px();
            case 21:
                return BaseCommonSendPostActivity.getMagicBottomFixedPx();
            case 22:
                return BaseCommonSendPostActivity.getLetterHeightPx();
            case 23:
                return CircleListActivity.createAdapter();
            case 24:
                return CommunityAddCircleActivity.createAddCircleAdapter();
            case 25:
                return CommunityAddedCircleActivity.createChildAdapter();
            case 26:
                return ForumListActivity.createAdapter();
            case 27:
                return SendLongPostActivity.createAdapter();
            case 28:
                return PreLoadCommunityData.createInstance();
            // Catch-all branch: any index above 28 or below 0 lands here rather than failing.
            default:
                return CommunityUserInfoManager.createInstance();
        }
    }

    public SwitchSupplier(int index) {
        this.index = index;
    }

    /**
     * selectedTab is simply the branch index; the returned Lazy uses Kotlin's default synchronized
     * mode, so concurrent first reads run invoke only once.
     */
    public static Lazy lazySwitchSupplier(int selectedTab) {
        SwitchSupplier listener = new SwitchSupplier(selectedTab);
        return LazyKt.lazy(listener);
    }
}
