/*
 * Turns jump descriptions into navigation. Banners and AppJumpBean objects carry a url type: 1 is
 * a web link, 2 an in-app forum, post or user page chosen by a one-letter app type, and 3 a link
 * used as given. Links end in starUriString, which opens http or https addresses in a web view
 * page and passes anything else to the deeplink helper. jumpToDetailFromUrl turns a URL recognised
 * by IsUrl into a type-2 bean and otherwise takes the web path. Exceptions inside the jump methods
 * are logged and swallowed.
 */
package com.hihonor.bu_community.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.base_logger.GCLog;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.CommunityWebViewActivity;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.gamecenter.base_net.bean.AppJumpBean;
import com.hihonor.gamecenter.base_net.bean.Banner;
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper;
import com.hihonor.gamecenter.base_report.constant.ReportPageCode;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils;
import com.hihonor.gamecenter.com_utils.image.ContextUtils;
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper;
import com.hihonor.gamecenter.com_utils.utils.StringUtil;
import com.hihonor.secure.android.common.intent.IntentUtils;
import com.dalrarix.router.model.Card;

import java.util.regex.Pattern;


public class AppJump {
    private static final String TAG = "AppJump";

    public static void jumpTo(Activity activity, Banner banner, ReportPageCode reportPageCode) {
        try {
            Activity currentActivity = activity;
            // A null activity is replaced by the one ActivityManagerHelper reports as current.
            if (currentActivity == null) {
                ActivityManagerHelper appManager = ActivityManagerHelper.INSTANCE;
                currentActivity = appManager.getCurrentActivity();
            }
            // urlType must parse as an integer: "2" picks the in-app branch, while a null or
            // non-numeric value throws and is only logged by the Throwable handler.
            int parseInt = Integer.parseInt(banner.getUrlType());
            switch (parseInt) {
                case 1:
                    String bannerLink = banner.getBannerLink();
                    if (!TextUtils.isEmpty(bannerLink)) {
                        // Type 1 links get the campaign query when they match an official-site
                        // pattern; an empty link does nothing.
                        starUriString(currentActivity, splitJointParameter(bannerLink), true);
                        break;
                    }
                    break;
                case 2:
                    String appType = banner.getAppType();
                    // 65535 marks no match. Each case label is the hash code of the one-letter
                    // string, which equals then confirms, mapping A, E, F, G and H to 0 to 4; a
                    // null appType throws and is caught below.
                    char c = 65535;
                    switch (appType.hashCode()) {
                        case 65:
                            if (appType.equals("A")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 69:
                            if (appType.equals("E")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 70:
                            if (appType.equals("F")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 71:
                            if (appType.equals("G")) {
                                c = 3;
                                break;
                            }
                            break;
                        case 72:
                            if (appType.equals("H")) {
                                c = 4;
                                break;
                            }
                            break;
                    }
                    // Only A, F and G navigate: A opens the forum by forumId, F by linkId (empty
                    // when blank), and G opens the post by linkId; E, H and unknown types return
                    // without jumping.
                    switch (c) {
                        case 0:
                            CommunityNavHelper.INSTANCE.toForumDetailActivity(banner.getForumId(), banner.getForumName(), reportPageCode.getCode(), "", "", currentActivity, -1);
                            break;
                        case 2:
                            CommunityNavHelper.INSTANCE.toForumDetailActivity(TextUtils.isEmpty(banner.getLinkId()) ? "" : banner.getLinkId(), banner.getForumName(), reportPageCode.getCode(), "", "", currentActivity, -1);
                            break;
                        case 3:
                            PostDetailActivity.Companion.startPage(currentActivity, banner.getLinkId(), reportPageCode.getCode(), "", "", false, null, null);
                            break;
                        default:
                            return;
                    }
                    break;
                case 3:
                    String bannerLink2 = banner.getBannerLink();
                    if (!TextUtils.isEmpty(bannerLink2)) {
                        // Type 3 links open as given, without the campaign query.
                        starUriString(currentActivity, bannerLink2, true);
                        break;
                    }
                    break;
            }
        } catch (Throwable th) {
            GCLog.e(TAG, "jumpTo -> parseInt catch exception");
        }
    }

    /**
     * A null context returns at once; any exception inside, including a null app type in the
     * string switch, is logged and swallowed.
     */
    public static void jumpTo(Context context, AppJumpBean appJumpBean, ReportPageCode reportPageCode, String pageName, String scriptName) {
        if (context == null) {
            return;
        }
        try {
            int urlTypeInt = appJumpBean.getUrlTypeInt();
            if (urlTypeInt != 1) {
                if (urlTypeInt == 2) {
                    String str = "";
                    String valuesId;
                    switch (appJumpBean.getAppType()) {
                        case "A":
                        case "F":
                            CommunityNavHelper communityNavHelper = CommunityNavHelper.INSTANCE;
                            if (!TextUtils.isEmpty(appJumpBean.getValuesId())) {
                                str = appJumpBean.getValuesId();
                            }
                            // A and F share this path, using valuesId or an empty id when it is
                            // blank, with the context resolved to its host activity.
                            communityNavHelper.toForumDetailActivity(str, appJumpBean.getForumName(), reportPageCode.getCode(), pageName, scriptName, ContextUtils.INSTANCE.scanForActivity(context), -1);
                            break;
                        case "G":
                            valuesId = appJumpBean.getValuesId();
                            if (!TextUtils.isEmpty(valuesId)) {
                                str = valuesId;
                            }
                            // A post jump needs a non-empty id and always reports the First page
                            // code with F02, not the passed code and page name.
                            if (!TextUtils.isEmpty(str)) {
                                PostDetailActivity.Companion.startPage(context, str, ReportPageCode.First.getCode(), "F02", scriptName, false, null, null);
                            }
                            break;
                        case "I":
                            UserInfoActivity.Companion.start(context, appJumpBean.getValuesId(), reportPageCode.getCode(), pageName, scriptName);
                            break;
                    }
                } else if (urlTypeInt == 3) {
                    // Type 3 passes the link unchanged; a null link throws in starUriString and is
                    // caught here.
                    starUriString(context, appJumpBean.getLike(), true);
                }
            } else {
                String like = appJumpBean.getLike();
                if (!TextUtils.isEmpty(like) && !like.startsWith("http")) {
                    like = "http://" + like;
                }
                starUriString(context, like, true);
            }
        } catch (Exception unused) {
            GCLog.e(TAG, "jumpTo -> parseInt catch exception");
        }
    }

    /**
     * Dismisses the dialog first, then opens the URL as a type-1 web link.
     */
    public static void jumpAfterDismiss(String url, Context context, ReportPageCode reportPageCode, String pageName, String scriptName, DialogCustomFragment dialogCustomFragment) {
        dismissAndJump(url, context, reportPageCode, pageName, scriptName, dialogCustomFragment);
    }

    /**
     * Wraps the URL in a type-1 bean so it gets the same http prefix and web view path as other
     * web links.
     */
    private static void defaultBrowser(Context context, String url, ReportPageCode reportPageCode, String pageName, String scriptName) {
        AppJumpBean appJumpBean = new AppJumpBean();
        appJumpBean.setUrlType("1");
        appJumpBean.setLike(url);
        jumpTo(context, appJumpBean, reportPageCode, pageName, scriptName);
    }

    /**
     * True only when both the argument and the configured site are non-empty and equal.
     */
    private static boolean isMatchSit(String str) {
        String site = CommunitySiteHelper.INSTANCE.getSite();
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(site)) {
            return false;
        }
        return TextUtils.equals(str, site);
    }

    /**
     * A null URL throws at endsWith and is only logged.
     */
    public static void jumpToDetailFromUrl(Context context, String url, ReportPageCode reportPageCode, String pageName, String scriptName) {
        try {
            // Only one trailing slash is removed; classification and the campaign query then both
            // use the shortened URL.
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            IsUrl urlUtil = IsUrl.getAppUrl();
            IsUrl.CountryAttribute countryAttribute = urlUtil.getCountryAttribute(url);
            String splitJointParameter = splitJointParameter(url);
            if (countryAttribute != null) {
                AppJumpBean appJumpBean = new AppJumpBean();
                appJumpBean.setUrlType("2");
                appJumpBean.setLike(splitJointParameter);
                // A recognised URL with no type still takes the web path.
                if (TextUtils.isEmpty(countryAttribute.getType())) {
                    defaultBrowser(context, splitJointParameter, reportPageCode, pageName, scriptName);
                    return;
                }
                appJumpBean.setAppType(countryAttribute.getType());

                switch (countryAttribute.getType()) {
                    case "F":
                        appJumpBean.setValuesId(urlUtil.getForumId(splitJointParameter));
                        break;
                    case "G":
                        appJumpBean.setValuesId(IsUrl.getAppUrl().getTopicIdNew(splitJointParameter));
                        break;
                    case "I":
                        appJumpBean.setValuesId(urlUtil.getUserIdNew(splitJointParameter));
                        break;
                }
                if (!TextUtils.isEmpty(appJumpBean.getAppType())) {
                    jumpTo(context, appJumpBean, reportPageCode, pageName, scriptName);
                    return;
                } else {
                    defaultBrowser(context, splitJointParameter, reportPageCode, pageName, scriptName);
                    return;
                }
            }
            defaultBrowser(context, splitJointParameter, reportPageCode, pageName, scriptName);
        } catch (Exception unused) {
            GCLog.e(TAG, "jumpToDetailFromUrl catch exception");
        }
    }

    private static void dismissAndJump(String url, Context context, ReportPageCode reportPageCode, String pageName, String scriptName, DialogCustomFragment dialogCustomFragment) {
        dialogCustomFragment.dismiss();
        AppJumpBean appJumpBean = new AppJumpBean();
        appJumpBean.setUrlType("1");
        appJumpBean.setLike(url);
        jumpTo(context, appJumpBean, reportPageCode, pageName, scriptName);
    }

    /**
     * A URL whose supportJS query parameter is exactly "1" goes to the common web view page
     * through the router; other URLs, and any whose parameter lookup throws, open
     * CommunityWebViewActivity with the URL under key_web_url.
     */
    private static void openH5Page(Context context, String url) {
        try {
            if ("1".equals(StringUtil.INSTANCE.getUrlParameter(url, "supportJS"))) {
                Card card = GoRouterHelper.INSTANCE.build("/bu_h5/WebViewCommonActivity");
                card.putString("key_web_url", url);
                card.navigation();
                return;
            }
        } catch (Exception unused) {
            GCLog.e(TAG, "openH5Page catch exception");
        }
        Intent intent = new Intent(context, CommunityWebViewActivity.class);
        intent.putExtra("key_web_url", url);
        IntentUtils.safeStartActivity(context, intent);
    }

    /**
     * Both patterns come from server-loaded configuration and must match the whole URL, as
     * Pattern.matches requires; the contains check stops the campaign query from being appended
     * twice on repeated calls.
     */
    private static String splitJointParameter(String url) {
        String loadUrl = ServerLoadUtils.loadUrl("OFFICIAL_URL");
        String loadUrl2 = ServerLoadUtils.loadUrl("OFFICIAL_URL_RU");
        if ((Pattern.matches(loadUrl, url) || Pattern.matches(loadUrl2, url)) && !url.contains("?utm_source=community&utm_medium=ownmedia&utm_campaign=samplebrand")) {
            url = url + "?utm_source=community&utm_medium=ownmedia&utm_campaign=samplebrand";
        }
        return url;
    }

    /**
     * With isH5 true, http and https URLs open in-app and anything else goes to the deeplink
     * helper; every call in this class passes true. With false, the URL goes out as an ACTION_VIEW
     * intent, and a failure such as no matching activity is logged.
     */
    public static void starUriString(Context context, String url, boolean isH5) {
        if (isH5) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                openH5Page(context, url);
                return;
            } else {
                DeepLinkUtils.INSTANCE.deeplinkJump(url, true, null, 0, null);
                return;
            }
        }
        try {
            Uri parse = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(parse);
            // Android requires NEW_TASK to start an activity from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception unused) {
            GCLog.e(TAG, "starUriString catch exception");
        }
    }

    /**
     * Shows a country-mismatch dialog with cancel and open-browser buttons; the positive button
     * dismisses it and opens the URL as a web link. The activity found for context must be a
     * FragmentActivity or the cast throws.
     */
    private static void switchLanguage(Context context, String url, ReportPageCode reportPageCode, String pageName, String scriptName) {
        DialogCustomFragment.Builder builder = new DialogCustomFragment.Builder().setContent(R.string.topic_not_match_country);
        LanguageHelper languageHelper = LanguageHelper.INSTANCE;
        builder.setNegative(languageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
                .setPositive(languageHelper.lowercaseWithFirstCaps(R.string.open_browser))
                .setOnClickPositiveListener(dialog -> jumpAfterDismiss(url, context, reportPageCode, pageName, scriptName, dialog)).build()
                .showInActivity((FragmentActivity) ContextUtils.INSTANCE.scanForActivity(context));
    }
}
