/*
 * Extends the base app record with detail data: developer and registration fields, labels,
 * categories, banner, screenshots and video, risk and permission text, inner test info and several
 * flags. Gson fills most fields from JSON, either by field name or by an explicit @SerializedName
 * key. Several fields lack @Expose, so they are skipped whenever the Gson instance handles only
 * exposed fields. Two methods derive values from inherited data: getLabelList splits the inherited
 * newLabelName once and caches the result, and getReportRightType appends the first selling
 * point's report type to the parent's value.
 */
package com.hihonor.appmarket.network.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.network.response.AppLabelInfo;
import com.hihonor.appmarket.network.response.ClassifyInfo;
import com.hihonor.appmarket.network.response.SellingPointInfo;
import com.hihonor.appmarket.utils.SellingPointUtil;
import com.hihonor.gamecenter.base_net.data.InnerTestInfoBean;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtilsKt;

@Keep
public class AppDetailInfoBto extends BaseAppInfo {

    /**
     * The JSON key aiRecommendVO maps to this field. Likewise, labelInfo, classifyInfo, bannerInfo
     * and videoInfo map to differently named fields below.
     */
    @Expose
    @SerializedName(value="aiRecommendVO")
    private AIRecommendInfo aiRecommendInfo;

    @Expose
    @SerializedName(value = "labelInfo")
    private List<AppLabelInfo> appLabelInfoList;

    @Expose
    @SerializedName(value = "classifyInfo")
    private List<ClassifyInfo> classifyInfo;

    @Expose
    private boolean commentWhiteAppFlag;

    @Expose
    private String company;

    @Expose
    private String developerEmail;

    @Expose
    private String developerWebsite;

    /**
     * 总下载次数
     */
    @Expose
    private String downNum;

    /**
     * 应用市场是否已经校验安全检测
     */
    private int hasAppChecked;

    @Expose
    @SerializedName(value = "bannerInfo")
    private HeardBannerInfo heardBannerInfo;

    private int inAppProduct;

    @Expose
    @SerializedName(value = "innerTestInfo")
    private InnerTestInfoBean innerTestInfo;

    private int installNotes;

    private int isGreenApp;

    /**
     * The explicit key keeps the JSON name isLandScape, while the accessors are named isLandScape
     * and setLandScape.
     */
    @Expose
    @SerializedName(value = "isLandScape")
    private boolean isLandScape;

    @Expose
    private String permission;

    @Expose
    private String privacyAgreement;

    /**
     * 工商名称
     */
    private String registrationEntityName;

    private int registrationEntityStatus = 0;

    @Expose
    private String registrationNumber;

    /**
     * 备案状态
     */
    @Expose
    private int registrationStatus;

    @Expose
    @SerializedName(value = "riskTip")
    private String riskTip;

    @Expose
    private String scoreNum;

    /**
     * 截图和video
     */
    @Expose
    @SerializedName(value = "videoInfo")
    private ScreenshotVideoInfo screenshotVideoInfo;

    @Expose
    private String shotImg;

    private boolean signFlag;

    @Expose
    private String topicId;

    /**
     * 统一社会信用代码
     */
    @Expose
    private String unifiedSocialCreditCode;

    /**
     * Cache for getLabelList. It stays null until a call finds a non-empty newLabelName.
     */
    private List<String> labelList = null;

    private int displayCommentNum = -1;

    public AIRecommendInfo getAiRecommendInfo() {
        return aiRecommendInfo;
    }

    public List<AppLabelInfo> getAppLabelInfoList() {
        return appLabelInfoList;
    }

    public List<ClassifyInfo> getClassifyInfo() {
        return classifyInfo;
    }

    public String getCompany() {
        return company;
    }

    public String getDeveloperEmail() {
        return developerEmail;
    }

    public String getDeveloperWebsite() {
        return developerWebsite;
    }

    public int getDisplayCommentNum() {
        return displayCommentNum;
    }

    public String getDownNum() {
        return downNum;
    }

    public int getHasAppChecked() {
        return hasAppChecked;
    }

    public HeardBannerInfo getHeardBannerInfo() {
        return heardBannerInfo;
    }

    public int getInAppProduct() {
        return inAppProduct;
    }

    public InnerTestInfoBean getInnerTestInfo() {
        return innerTestInfo;
    }

    public int getInstallNotes() {
        return installNotes;
    }

    public int getIsGreenApp() {
        return isGreenApp;
    }

    /**
     * Builds the list on first use by splitting newLabelName on commas: "A,B" gives [A, B] and
     * "A,,B" gives [A, , B], while split drops trailing empty pieces, so "A,B," gives [A, B]. The
     * result is a fixed-size list from Arrays.asList, so add or remove throws. It stays null while
     * newLabelName is null or empty, and once built it is not rebuilt if newLabelName changes.
     */
    public List<String> getLabelList() {
        if (labelList == null && !TextUtils.isEmpty(this.newLabelName)) {
            labelList = Arrays.asList(this.newLabelName.split(","));
        }
        return labelList;
    }

    public String getPermission() {
        return permission;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getRegistrationEntityName() {
        return registrationEntityName;
    }

    public int getRegistrationEntityStatus() {
        return registrationEntityStatus;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    /**
     * With no selling points, returns the parent value unchanged. Otherwise only the first selling
     * point's report type is used. If the parent value is empty, that type is returned alone; for
     * example, parent "" and type "5" gives "5". If not, the parent value, "," and the type are
     * passed to CommonUtilsKt.concatThree. The parent value must be non-null, because isEmpty is
     * called on it.
     */
    @Override
    public String getReportRightType() {
        List<SellingPointInfo> sellingPointVOList = getSellingPointVOList();
        if ((sellingPointVOList == null) || sellingPointVOList.isEmpty()) {
            return super.getReportRightType();
        }
        String parentReportRightType = super.getReportRightType();
        String reportRightType = SellingPointUtil.INSTANCE.getSellingPointReportType(
            sellingPointVOList.get(0));
        if (parentReportRightType.isEmpty()) {
            return reportRightType;
        }
        return CommonUtilsKt.concatThree(parentReportRightType, ",", reportRightType);
    }

    public String getRiskTip() {
        return riskTip;
    }

    public String getScoreNum() {
        return scoreNum;
    }

    public ScreenshotVideoInfo getScreenshotVideoInfo() {
        return screenshotVideoInfo;
    }

    public String getShotImg() {
        return shotImg;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    /**
     * Falls back to company when the registration entity name is null or empty. company is
     * returned as it is, so the result can still be null.
     */
    public String getValidRegistrationEntityName() {
        if (TextUtils.isEmpty(registrationEntityName)) {
            return company;
        }
        return registrationEntityName;
    }

    public boolean isCommentWhiteAppFlag() {
        return commentWhiteAppFlag;
    }

    public boolean isLandScape() {
        return isLandScape;
    }

    public boolean isSignFlag() {
        return signFlag;
    }

    public void setAiRecommendInfo(AIRecommendInfo aiRecommendInfo) {
        this.aiRecommendInfo = aiRecommendInfo;
    }

    public void setAppLabelInfoList(List<AppLabelInfo> appLabelInfoList) {
        this.appLabelInfoList = appLabelInfoList;
    }

    public void setClassifyInfo(List<ClassifyInfo> classifyInfo) {
        this.classifyInfo = classifyInfo;
    }

    public void setCommentWhiteAppFlag(boolean commentWhiteAppFlag) {
        this.commentWhiteAppFlag = commentWhiteAppFlag;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeveloperEmail(String developerEmail) {
        this.developerEmail = developerEmail;
    }

    public void setDeveloperWebsite(String developerWebsite) {
        this.developerWebsite = developerWebsite;
    }

    public void setDisplayCommentNum(int displayCommentNum) {
        this.displayCommentNum = displayCommentNum;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public void setHasAppChecked(int hasAppChecked) {
        this.hasAppChecked = hasAppChecked;
    }

    public void setHeardBannerInfo(HeardBannerInfo heardBannerInfo) {
        this.heardBannerInfo = heardBannerInfo;
    }

    public void setInAppProduct(int inAppProduct) {
        this.inAppProduct = inAppProduct;
    }

    public void setInnerTestInfo(InnerTestInfoBean innerTestInfo) {
        this.innerTestInfo = innerTestInfo;
    }

    public void setInstallNotes(int installNotes) {
        this.installNotes = installNotes;
    }

    public void setIsGreenApp(int isGreenApp) {
        this.isGreenApp = isGreenApp;
    }

    public void setLandScape(boolean landScape) {
        isLandScape = landScape;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setRegistrationEntityName(String registrationEntityName) {
        this.registrationEntityName = registrationEntityName;
    }

    public void setRegistrationEntityStatus(int registrationEntityStatus) {
        this.registrationEntityStatus = registrationEntityStatus;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setRiskTip(String riskTip) {
        this.riskTip = riskTip;
    }

    public void setScoreNum(String scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setScreenshotVideoInfo(ScreenshotVideoInfo screenshotVideoInfo) {
        this.screenshotVideoInfo = screenshotVideoInfo;
    }

    public void setShotImg(String shotImg) {
        this.shotImg = shotImg;
    }

    public void setSignFlag(boolean signFlag) {
        this.signFlag = signFlag;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }
}
