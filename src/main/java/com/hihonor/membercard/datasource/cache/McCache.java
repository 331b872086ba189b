/*
 * Holds the signed-in account, the member token, card info, user profile and site URLs. Single
 * values live in volatile fields and site URLs in a concurrent map, so any thread reads the latest
 * value without locking. setLoginInfo drops the member token and card whenever the account or
 * token changes, and setMemberInfo then supplies the new member token. Text getters return an
 * empty string, never null, and getMemberLevel parses the card's grade level into a number.
 */
package com.hihonor.membercard.datasource.cache;

import android.text.TextUtils;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.datasource.response.McResponse;
import com.hihonor.membercard.internal.McStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会员SDK的内存缓存：登录信息、会员令牌、会员卡信息、用户资料和站点配置
 */
public class McCache {
    /**
     * Each string field starts empty and never becomes null, because every setter maps null to an
     * empty string.
     */
    private volatile String userId = "";
    private volatile String accessToken = "";
    private volatile String mcToken = "";
    private volatile McResponse.CardInfo cardInfo;
    private volatile String nickName = "";
    private volatile String userPhone = "";
    private volatile String userAvatar = "";
    /**
     * Keys and values are never null, since setSiteInfo skips null pairs and ConcurrentHashMap
     * would reject them.
     */
    private final Map<String, String> siteInfo = new ConcurrentHashMap<>();

    /**
     * 接入方账号已登录：用户ID和访问令牌都存在
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accessToken);
    }

    /**
     * A new account or token drops the member token and card info of the previous login.
     */
    public void setLoginInfo(String userId, String accessToken) {
        // The old values are compared before they are overwritten. Example: the same user with a
        // new token clears mcToken and cardInfo, while repeating identical values keeps them.
        // TextUtils.equals treats null and "" as different, so passing null after "" also clears
        // them.
        if (!TextUtils.equals(this.userId, userId) || !TextUtils.equals(this.accessToken, accessToken)) {
            mcToken = "";
            cardInfo = null;
        }
        this.userId = userId == null ? "" : userId;
        this.accessToken = accessToken == null ? "" : accessToken;
    }

    public void setMemberInfo(McResponse.MemberInfo info) {
        // A null response, or one without a token, resets mcToken to empty.
        mcToken = info == null || info.getMcToken() == null ? "" : info.getMcToken();
    }

    /**
     * 访问令牌失效：清除登录信息和会员令牌
     */
    public void clearLogin() {
        // Keeps card info and profile, unlike clearCache.
        userId = "";
        accessToken = "";
        mcToken = "";
    }

    /**
     * 退出登录：清除登录信息、会员信息和用户资料
     */
    public void clearCache() {
        clearLogin();
        cardInfo = null;
        nickName = "";
        userPhone = "";
        userAvatar = "";
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getMcToken() {
        return mcToken;
    }

    public McResponse.CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(McResponse.CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * 当前会员等级，无会员卡信息或等级不是数字时为0
     */
    public int getMemberLevel() {
        try {
            // Example: a gradeLevel of "3" gives 3, while "" (no card) or "V3" gives 0 because
            // parseInt throws.
            return Integer.parseInt(getGradeLevel());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getGradeLevel() {
        // Read into a local once, so a concurrent setCardInfo cannot change it between the null
        // check and the read.
        McResponse.CardInfo info = cardInfo;
        return info == null || info.getGradeLevel() == null ? "" : info.getGradeLevel();
    }

    public void setUserInfo(String nickName, String userPhone, String userAvatar) {
        this.nickName = nickName == null ? "" : nickName;
        this.userPhone = userPhone == null ? "" : userPhone;
        this.userAvatar = userAvatar == null ? "" : userAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * 接入方配置的站点信息（McConfig.configInfo），后设置的同名键覆盖先前的值
     */
    public void setSiteInfo(Map<String, String> info) {
        // Merges into the existing map: keys absent from info keep their earlier values, and pairs
        // with a null key or value are skipped.
        if (info != null) {
            for (Map.Entry<String, String> entry : info.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    siteInfo.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    private String getSite(String key) {
        String value = siteInfo.get(key);
        return value == null ? "" : value;
    }

    public String getGradeLevelUrl() {
        return getSite(McStore.GRADE_LEVEL_URL);
    }

    public String getRightUrl() {
        return getSite(McStore.RIGHT_URL);
    }

    public String getRuleUrl() {
        return getSite(McStore.RULE_URL);
    }

    public String getRedirectUrl() {
        return getSite(McStore.SHOP_H5_REDIRECT_URL);
    }

    /**
     * 国家码小写，如cn
     */
    public String getCountry() {
        // Locale.ROOT keeps lowercasing independent of the device language, for example the
        // Turkish dotless i.
        return McSingle.config().getCountry().toLowerCase(java.util.Locale.ROOT);
    }
}
