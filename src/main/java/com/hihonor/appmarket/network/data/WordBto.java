/*
 * Represents one search word parsed by Gson and adapts it to SearchRankListItemBean so that it can
 * sit in a search rank list. The interface methods darkWordLabelType, getSearchWord and getWordID
 * delegate to the stored fields. They turn a null word into "" and format the boxed id as text.
 * itemType is fixed at 62. darkWordLabelType starts at the default dark word type, and expandInfo
 * is created once for each object.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.network.constant.DarkWordType;

import java.io.Serializable;

@Keep
public class WordBto implements Serializable, SearchRankListItemBean {
    @Expose
    @SerializedName("algoId")
    private String algoId;
    @Expose
    @SerializedName("algoTraceId")
    private String algoTraceId;
    /**
     * Starts at DarkWordType.DARK_WORD_DEFAULT's type, so a word keeps the default label until
     * setDarkWordLabelType changes it.
     */
    private int darkWordLabelType = DarkWordType.DARK_WORD_DEFAULT.getType();
    @Expose
    @SerializedName("exItemReportInfo")
    private String exItemReportInfo;
    /**
     * Final and built together with the object, so getExpandInfo never returns null. There is no
     * setter, so changes go through the returned instance.
     */
    private final ExpandInfo expandInfo = new ExpandInfo();
    @SerializedName("hot")
    private int hot;
    @SerializedName("linkUrl")
    private String linkUrl;
    /**
     * The Java name is sceneId but the JSON key is "strategyId". The field defaults to "" when
     * that key is absent.
     */
    @Expose
    @SerializedName("strategyId")
    private String sceneId = "";
    private String strategyWordId;
    @SerializedName("word")
    private String word;
    /**
     * A boxed Long, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("wordId")
    private Long wordId;
    @Expose
    @SerializedName("wordSource")
    private String wordSource;

    @Override
    public int darkWordLabelType() {
        return getDarkWordLabelType();
    }

    public String getAlgoId() {
        return this.algoId;
    }

    public String getAlgoTraceId() {
        return this.algoTraceId;
    }

    public int getDarkWordLabelType() {
        return this.darkWordLabelType;
    }

    public String getExItemReportInfo() {
        return this.exItemReportInfo;
    }

    public ExpandInfo getExpandInfo() {
        return this.expandInfo;
    }

    public int getHot() {
        return this.hot;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    @Override
    @NonNull
    public String getSearchWord() {
        // Returns "" for a null word to keep the @NonNull contract, while getWord still returns
        // the raw null.
        return this.word == null ? "" : this.word;
    }

    public String getStrategyWordId() {
        return this.strategyWordId;
    }

    public String getWord() {
        return this.word;
    }

    @Override
    public String getWordID() {
        // String.valueOf on a null Long gives the text "null", not null. For example, wordId 42
        // gives "42".
        return String.valueOf(this.wordId);
    }

    public Long getWordId() {
        return this.wordId;
    }

    public String getWordSource() {
        return this.wordSource;
    }

    @Override
    public int itemType() {
        // A fixed item type: every WordBto reports 62 whatever its data.
        return 62;
    }

    public void setAlgoId(String algoId) {
        this.algoId = algoId;
    }

    public void setAlgoTraceId(String algoTraceId) {
        this.algoTraceId = algoTraceId;
    }

    public void setDarkWordLabelType(int darkWordLabelType) {
        this.darkWordLabelType = darkWordLabelType;
    }

    public void setExItemReportInfo(String exItemReportInfo) {
        this.exItemReportInfo = exItemReportInfo;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setStrategyWordId(String strategyWordId) {
        this.strategyWordId = strategyWordId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordId(Long wordId) {
        this.wordId = wordId;
    }

    public void setWordSource(String wordSource) {
        this.wordSource = wordSource;
    }

    @Override
    public String toString() {
        // Like getSearchWord, this yields an empty string for a null word.
        return getWord() == null ? "" : getWord();
    }
}
