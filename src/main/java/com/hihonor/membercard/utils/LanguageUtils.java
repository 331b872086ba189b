/*
 * Reads and overrides locale settings. The App methods read the first locale of the application's
 * resources, while the System methods read Resources.getSystem(), so they can differ after
 * changeAppLanguage. The is* checks compare those language codes or scripts with fixed codes.
 */
package com.hihonor.membercard.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import com.hihonor.membercard.entity.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageUtils {
    private static final String TH_LANGUAGE = "th";

    private static final String MY_LANGUAGE = "my";

    private static final String BO_LANGUAGE = "bo";

    private static final String UG_LANGUAGE = "ug";

    private static final String FARSI_LANGUAGE = "fa";

    private static final String URDU_LANGUAGE = "ur";

    private static final String IW_LANGUAGE = "iw";

    private static final String ZH_LANGUAGE = "zh";

    private static final String ARABIC_LANGUAGE = "ar";

    public static final String ZH_HANS = "Hans";

    /**
     * Built once at class load, with one LanguageBean per available Locale holding its display and
     * code forms of country and language.
     */
    private static List<LanguageBean> languageBeans = new ArrayList<>();
    static {
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            languageBeans.add(new LanguageBean(locale.getDisplayCountry(), locale.getCountry(),
                    locale.getDisplayLanguage(), locale.getLanguage(), locale));
        }
    }

    /**
     * 修改app语言
     *
     * @param newLanguage "zh" "en" "fr" "ru"...
     * @param newCountry "CN" "US" "FR" "RU"...
     */
    public static Context changeAppLanguage(Context context, String newLanguage, String newCountry) {
        return changeAppLanguage(context, newLanguage, newCountry, null);
    }

    /**
     * 修改app语言
     *
     * @param newLanguage 如 zh para
     * @param newCountry 如 CN para
     */
    public static Context changeAppLanguage(Context context, String newLanguage, String newCountry,
            Configuration withConfiguration) {

        if (TextUtils.isEmpty(newLanguage)) {
            return context;
        }

        // A region in newLanguage wins over newCountry: "zh-CN" with "US" gives Locale("zh",
        // "CN"), and "en" with "US" gives Locale("en", "US"). The input "-" splits into an empty
        // array and returns the context unchanged.
        String[] split = newLanguage.split("-");
        if (split.length <= 0) {
            return context;
        }

        Locale newLocale = new Locale(split[0], split.length > 1 ? split[1] : newCountry);

        Resources recourse = context.getResources();
        Configuration config = recourse.getConfiguration();
        LocaleList newLocalList = new LocaleList(newLocale);
        // LocaleList.setDefault changes the default for the whole process, not only this context.
        LocaleList.setDefault(newLocalList);
        config.setLocales(newLocalList);

        // Only the orientation is taken from withConfiguration; null leaves it as it is.
        if (null != withConfiguration) {
            config.orientation = withConfiguration.orientation;
        }

        // The given resources are updated in place, and a context built on the new configuration
        // is returned for the caller to use.
        recourse.updateConfiguration(config, recourse.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    private LanguageUtils() {

    }

    /**
     * App的国家
     */
    public static String getAppCountry(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * 获得app语言
     *
     * @return String app语言
     */
    public static String getAppLanguage(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * 获取Locales的script(更精确的语言标识-脚本)
     * @return String
     */
    public static String getLocalesScript() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getScript();
    }

    /**
     * getStringByLocale
     *
     * @param id id
     * @param country country
     * @param language language
     * @param context context
     * @return String
     */
    public static String getStringByLocale(Context context, int id,String language,String country) {
        String result = "";
        if(context != null){
            try{
                Resources localResources = context.getApplicationContext().getResources();
                Configuration config = new Configuration(localResources.getConfiguration());
                // The string is read from a copy in that locale; the application resources keep
                // their own. A null context or any failure gives "".
                config.setLocale(new Locale(language, country));
                localResources = context.getApplicationContext().createConfigurationContext(config).getResources();
                result = localResources.getString(id);
            }catch(Exception e){
                McLogUtils.d("getStringByLocale", e.toString());
            }
        }
        return result;
    }

    /**
     * 系统的国家
     */
    public static String getSystemCountry() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * 获得系统语言
     *
     * @return String 系统语言
     */
    public static String getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }


    /**
     * 是否为泰语、缅甸语
     *
     * @return boolean 是否为大段的语言
     */
    public static boolean isBigLan(Context context) {
        String language = getAppLanguage(context);
        return TH_LANGUAGE.equals(language) || MY_LANGUAGE.equals(language);
    }

    /**
     * 是否为藏语言
     *
     * @return boolean 是否为藏语言
     */
    public static boolean isBoCn(Context context) {
        return BO_LANGUAGE.equals(getAppLanguage(context));
    }

    /**
     * 是否为藏语
     *
     * @return boolean 是否为藏语
     */
    public static boolean isBoLanguage() {
        return BO_LANGUAGE.equals(getSystemLanguage());
    }

    /**
     * 是简体中文
     *
     * @return boolean zh-CN
     */
    public static boolean isChineseLanguage() {
        // With a script, only Hans counts, so zh-Hant-TW is false. Without one, any zh system
        // language counts, including zh-TW.
        String script = Resources.getSystem().getConfiguration().getLocales().get(0).getScript();
        if (TextUtils.isEmpty(script)) {
            String systemLanguage = getSystemLanguage();
            return systemLanguage.equals(ZH_LANGUAGE);
        } else {
            return ZH_HANS.equals(script);
        }
    }

    /**
     * 当前语言是英语
     *
     * @return boolean 是英语
     */
    public static boolean isEnglishLanguage() {
        // Locale.ENGLISH gives the language code en.
        return getSystemLanguage() != null && getSystemLanguage().equals(Locale.ENGLISH.getLanguage());
    }

    /**
     * 已适配地区：中文大陆和藏语
     * @return boolean
     */
    public static boolean isMainLandLanguage(){
        // True for a system language of zh or bo, regardless of region.
        String lastSystemLanguage = LanguageUtils.getSystemLanguage();
        if (ZH_LANGUAGE.equals(lastSystemLanguage) || BO_LANGUAGE.equals(lastSystemLanguage)) {
            return true;
        } else {
            return false;
        }
    }
}
