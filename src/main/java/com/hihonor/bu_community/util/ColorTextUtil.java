/*
 * Colors keyword matches in text and sets the label and color of follow buttons on a TextView. The
 * highlight methods copy the text into a SpannableString, search it with a regex and attach one
 * ForegroundColorSpan per match. The follow-state methods first check the context with
 * ContextUtils.assertValidRequest and leave the view untouched when that check fails.
 */
package com.hihonor.bu_community.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.com_utils.image.ContextUtils;
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorTextUtil {

    /**
     * Pattern.quote makes the keyword literal, so '.' or '+' is not regex syntax, and matching
     * ignores case: "Game game" with keyword "GAME" gets spans on [0,4) and [5,9). Empty text or
     * keyword yields an empty string, not the plain text.
     */
    public static SpannableString getHighLightWithWholeKeyWord(int color, String text, String keyWord) {
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE).matcher(spannableString);
        while (matcher.find()){
            int start = matcher.start();
            int end = matcher.end();
            // A new span is needed for each match, because calling setSpan again with the same
            // span object moves it instead of adding a range.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Matches the same way as the String overload, but a Spanned input keeps its existing spans,
     * since SpannableString copies them from the source.
     */
    public static SpannableString getHighLightWithWholeKeyWord(int color, CharSequence text, String keyWord) {
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE).matcher(spannableString);
        while (matcher.find()){
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Colors every occurrence of each single character, with case counting: "abca" with {'a'} gets
     * [0,1) and [3,4). keyWords must be non-null because the loop reads it directly, and a
     * repeated character only adds overlapping spans of the same color.
     */
    public static SpannableString getHighLightKeyWord(int color, String text, char[] keyWords) {
        if(TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        for (char word : keyWords) {
            Matcher matcher = Pattern.compile(Pattern.quote(word+"")).matcher(spannableString);
            while (matcher.find()){
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
    
    public static void setFollowState(Context context,TextView view,@StringRes int id){
        if(!ContextUtils.assertValidRequest(context)){
            return;
        }
        view.setText(LanguageHelper.INSTANCE.lowercaseWithFirstCaps(context.getResources().getString(id)));
        view.setTextColor(context.getResources().getColor(R.color.btn_text));
    }
        
    public static void setFollowedState(Context context,TextView view,@StringRes int id,boolean isListImmersive){
        if(!ContextUtils.assertValidRequest(context)){
            return;
        }
        view.setText(LanguageHelper.INSTANCE.lowercaseWithFirstCaps(context.getResources().getString(id)));
        // Immersive lists take the inverse secondary text color, and other lists take the blue
        // resource.
        if(isListImmersive){
            view.setTextColor(context.getResources().getColor(R.color.magic_text_secondary_inverse));
        }else{
            view.setTextColor(context.getResources().getColor(R.color.color_blue_00BEF0_p_38));
        }
    }
            
    public static void setImmersiveFollowState(Context context,TextView view,@StringRes int id){
        if(!ContextUtils.assertValidRequest(context)){
            return;
        }
        // Hands the resource id itself to LanguageHelper, not a string resolved through the
        // context.
        view.setText(LanguageHelper.INSTANCE.lowercaseWithFirstCaps(id));
        view.setTextColor(context.getResources().getColor(R.color.magic_text_secondary_inverse));
    }
}
