package com.hihonor.bu_community.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsUrl {
    private static final IsUrl appUrl = new IsUrl();
    /**
     * Each pattern needs http or https, up to 100 characters, the word in the pattern, and then up
     * to 150 more before the path. Because '.' matches any character, that word can sit anywhere
     * before the path.
     */
    Pattern patternF = Pattern.compile("^http(s)?://.{0,100}honor.{0,150}/forums.htm$");
    Pattern patternG = Pattern.compile("^http(s)?://.{0,100}honor.{0,150}/((thread\\.[0-9]+$)|(topic/[0-9]+/detail\\.htm$))");
    Pattern patternI = Pattern.compile("^http(s)?://.{0,100}honor.{0,150}/user/((usercenter)|(center))/[0-9]+$");
    Pattern patternI_new = Pattern.compile("^http(s)?://.{0,100}honor.{0,150}/((usercenter)|(center))/?\\?userId=[0-9]+$");
    /**
     * ((?i)I) makes only that letter case-insensitive, so both topicId and topicid match, and the
     * digits are group 2.
     */
    Pattern patternG_new = Pattern.compile("^http(s)?://.{0,100}honor.{0,150}/topicdetail.{0,100}/\\?{0,1}topic((?i)I)d[-_=]([0-9]+)/?");
    Pattern patternG_new_2 = Pattern.compile("^http(s)?://.{0,100}honor.{0,150}/topic-detail.{0,100}/\\?{0,1}topic((?i)I)d[-_=]([0-9]+)/?");
    Pattern patternF_new = Pattern.compile("^http(s)?://.{0,100}honor.{0,150}/forumplate.{0,100}$");

    public static IsUrl getAppUrl() {
        return appUrl;
    }

    private CountryAttribute getTestCountryAttribute(String url){
        CountryAttribute countryAttribute = new CountryAttribute();
        Matcher matcherF = patternF.matcher(url);
        Matcher matcherF_new = patternF_new.matcher(url);
        // F and G use matches(), so the whole URL must fit: with a matching host, a path ending
        // /forums.htm is F and one ending /thread.123 is G.
        if(matcherF.matches() || matcherF_new.matches()){
            countryAttribute.setType("F");
            return countryAttribute;
        }
        Matcher matcherG = patternG.matcher(url);
        Matcher matcherG_new = patternG_new.matcher(url);
        Matcher matcherG_new_2 = patternG_new_2.matcher(url);
        if(matcherG.matches() || matcherG_new.matches() || matcherG_new_2.matches()){
            countryAttribute.setType("G");
            return countryAttribute;
        }
        Matcher matcherI = patternI.matcher(url);
        Matcher matcherI_new = patternI_new.matcher(url);
        if(matcherI.find() || matcherI_new.find()){
            countryAttribute.setType("I");
            return countryAttribute;
        }
        return null;
    }

    public CountryAttribute getCountryAttribute(String url) {
        if(TextUtils.isEmpty(url)){
            return null;
        }
        return getTestCountryAttribute(url);
    }

    public String getForumId(String url) {
        String forumId = null;
        // "/forumplate/a/?forumId=88" gives "88" from group 2; a null url throws from matcher().
        Pattern pattern = Pattern.compile("[/a-z]*/forumplate.*/\\?{0,1}forum((?i)I)d[-_=]([0-9]+)/?");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            forumId = matcher.group(2);
        }
        return forumId;
    }

    public String getSiteName(String url) {
        String sCurrentLine = null;
        Pattern p = Pattern.compile("[/]{1,2}");
        String[] parts = p.split(url);
        if (parts.length > 2) {
            sCurrentLine = parts[2];
        }
        return sCurrentLine;
    }

    public String getTopicId(String url) {
        String sCurrentLine = null;
        // 纯数字的主题ID
        Pattern pat = Pattern.compile("^[0-9]+$");
        // The brackets form a character class, so the URL is split at each single listed
        // character, and digits are never among them. For "…/topic/456/detail.htm" the trailing
        // pieces are all delimiters and are dropped, so "456" is the last part.
        Pattern p = Pattern.compile("[(?thread.)|(?/topic/?/detail.htm)]{1}");
        String[] parts = p.split(url);
        if (parts.length > 0 && pat.matcher(parts[parts.length-1]).matches()) {
            sCurrentLine = parts[parts.length-1];
        }
        return sCurrentLine;
    }

    public String getTopicIdNew(String url) {
        String topicId = null;
        Pattern pattern = Pattern.compile("[/a-z]*/topicdetail.*/\\?{0,1}topic((?i)I)d[-_=]([0-9]+)/?");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            topicId = matcher.group(2);
        }
        // URLs the topicdetail regex misses, including topic-detail ones, fall back to getTopicId.
        if(TextUtils.isEmpty(topicId)){
            topicId = getTopicId(url);
        }
        return topicId;
    }

    public String getUserId(String url) {
        String sCurrentLine = null;
        Pattern p = Pattern.compile("/user/((usercenter)|(center))/");
        String[] parts = p.split(url);
        Pattern pat = Pattern.compile("^[0-9]+$");
        // "…/user/center/42" leaves "42" as parts[1]; text after the number, as in "/42/x", fails
        // the digit check and gives null.
        if (parts.length > 1 && !TextUtils.isEmpty(parts[1]) && pat.matcher(parts[1]).matches()) {
            sCurrentLine = parts[1];
        }
        return sCurrentLine;
    }

    public String getUserIdNew(String url) {
        String sCurrentLine = null;
        Pattern p = Pattern.compile("/((usercenter)|(center))/?\\?userId=");
        String[] parts = p.split(url);
        Pattern pat = Pattern.compile("^[0-9]+$");
        // "…/usercenter?userId=42" splits into a second part "42", and URLs without the ?userId=
        // form go to getUserId.
        if (parts.length > 1 && !TextUtils.isEmpty(parts[1]) && pat.matcher(parts[1]).matches()) {
            sCurrentLine = parts[1];
        } else {
            sCurrentLine = getUserId(url);
        }
        return sCurrentLine;
    }

    public static class CountryAttribute {
        String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
