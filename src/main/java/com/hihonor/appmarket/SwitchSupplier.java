package com.hihonor.appmarket;

import com.hihonor.appmarket.download.BaseDownloadModuleKt;
import com.hihonor.appmarket.download.DownloadConstant;
import com.hihonor.appmarket.download.DownloadModuleKt;
import com.hihonor.appmarket.network.base.AdReqInfo;
import com.hihonor.appmarket.utils.CpuAbiUtil;
import com.hihonor.appmarket.utils.DateUtil;
import com.hihonor.appmarket.utils.DeviceUtils;
import com.hihonor.appmarket.utils.RandomSample;
import com.hihonor.appmarket.utils.UsageStatsKit;
import com.hihonor.bu_community.adapter.SendLongPostAdapter;
import com.hihonor.bu_community.forum.activity.BaseCommonSendPostActivity;
import com.hihonor.bu_community.forum.activity.CircleListActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.bu_community.forum.activity.ForumListActivity;
import com.hihonor.bu_community.forum.activity.SendLongPostActivity;
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData;
import com.hihonor.bu_community.net.login.CommunityUserInfoManager;

import kotlin.jvm.functions.Function0;

/**
 * Shared supplier that dispatches to one of several initializers, selected by index.
 */
public final class SwitchSupplier implements Function0 {
    /**
     * Fixed at construction, this selects which factory invoke calls. Each invoke calls that
     * factory again and returns its result.
     */
    public final int index;

    @Override
    public final Object invoke() {
        // Each number maps to one factory, so renumbering a case changes what every holder of that
        // index receives.
        switch (this.index) {
            case 0:
                return BaseNetMoudleKt.resolveInstallResultProvider();
            case 1:
                return BaseNetMoudleKt.resolveAppModeProvider();
            case 2:
                return BaseNetMoudleKt.resolveAppSign();
            case 3:
                return BaseNetMoudleKt.resolveGrsConfigProvider();
            case 4:
                return BaseNetMoudleKt.resolveCountryCommonUtil();
            case 5:
                return BaseNetMoudleKt.resolveNetworkReport();
            case 6:
                return BaseNetMoudleKt.resolveAbQuestSceneProvider();
            case 7:
                return BaseDownloadModuleKt.resolveDownloadComponent();
            case 8:
                return DownloadConstant.lazyDownloadPath();
            case 9:
                return DownloadModuleKt.resolveApplicationContext();
            case 10:
                return DownloadModuleKt.resolvePackageFileManager();
            case 11:
                return AdReqInfo.createAdReportMap();
            case 12:
                return CpuAbiUtil.buildCompatibilityVar();
            case 13:
                return DateUtil.createDateFormat();
            case 14:
                return DeviceUtils.readCountryProperty();
            case 15:
                return RandomSample.getDefaultRefreshMillis();
            case 16:
                return RandomSample.createSampleMap();
            case 17:
                return UsageStatsKit.getSharedDateFormat();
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
            // Covers 29 and every other value, negatives included. An out-of-range index never
            // throws and yields a CommunityUserInfoManager instance.
            default:
                return CommunityUserInfoManager.createInstance();
        }
    }

    public SwitchSupplier(int i) {
        this.index = i;
    }
}
