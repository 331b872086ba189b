/*
 * Carries one speech recognition update across process boundaries as a Parcelable: a level value,
 * partial and final text, an error code and a message. The Parcel constructor reads fields in the
 * same order writeToParcel writes them, and CREATOR lets Android rebuild instances from that
 * stream.
 */
package com.hihonor.intelligent.voicesdk.adapter.voice.asr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 语音识别结果
 *
 */

public class SpeechRecognizerResult implements Parcelable {
    public static final Parcelable.Creator<SpeechRecognizerResult> CREATOR =
            new Parcelable.Creator<SpeechRecognizerResult>() {
        @Override
        public SpeechRecognizerResult createFromParcel(Parcel in) {
            return new SpeechRecognizerResult(in);
        }

        @Override
        public SpeechRecognizerResult[] newArray(int size) {
            return new SpeechRecognizerResult[size];
        }
    };
    private int db;
    private String partialResult;
    private String finalResult;
    private int errorCode;
    private String msg;

    /**
     * Leaves the two ints at 0 and the three strings null until the setters fill them.
     */
    public SpeechRecognizerResult() {
    }

    /**
     * Read order must match writeToParcel exactly: int, string, string, int, string. Swapping a
     * same-typed pair would misassign values without any error.
     */
    protected SpeechRecognizerResult(Parcel in) {
        db = in.readInt();
        partialResult = in.readString();
        finalResult = in.readString();
        errorCode = in.readInt();
        msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDb() {
        return db;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFinalResult() {
        return finalResult;
    }

    public String getMsg() {
        return msg;
    }

    public String getPartialResult() {
        return partialResult;
    }

    public void setDb(int db) {
        this.db = db;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFinalResult(String finalResult) {
        this.finalResult = finalResult;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPartialResult(String partialResult) {
        this.partialResult = partialResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(db);
        dest.writeString(partialResult);
        dest.writeString(finalResult);
        dest.writeInt(errorCode);
        dest.writeString(msg);
    }
}
