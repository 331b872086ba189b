/*
 * Holds questionnaire display settings that Gson reads from and writes to JSON. Each private field
 * is bound by @SerializedName to a key of the same name, and a plain getter and setter pair
 * reaches it. No field carries @Expose, so a Gson instance set to handle only exposed fields would
 * leave every value at its default.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class QuestionnaireVOBto implements Serializable {
    @SerializedName("displayBorder")
    private int displayBorder;
    /**
     * endTime and startTime are plain ints with no range check, and a missing key leaves them at
     * 0.
     */
    @SerializedName("endTime")
    private int endTime;
    @SerializedName("questionnairePosition")
    private String questionnairePosition;
    @SerializedName("questionnaireScene")
    private String questionnaireScene;
    @SerializedName("startTime")
    private int startTime;

    public int getDisplayBorder() {
        return this.displayBorder;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public String getQuestionnairePosition() {
        return this.questionnairePosition;
    }

    public String getQuestionnaireScene() {
        return this.questionnaireScene;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setDisplayBorder(int displayBorder) {
        this.displayBorder = displayBorder;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setQuestionnairePosition(String questionnairePosition) {
        this.questionnairePosition = questionnairePosition;
    }

    public void setQuestionnaireScene(String questionnaireScene) {
        this.questionnaireScene = questionnaireScene;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
