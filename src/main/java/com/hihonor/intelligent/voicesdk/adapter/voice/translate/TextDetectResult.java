/*
 * Holds a language detection result as a list of candidate languages with scores, and moves it
 * across processes as a Parcelable. The outer class writes its list as a typed list of the nested
 * candidate type, and that type's own CREATOR rebuilds each entry. Both classes must therefore
 * keep their write and read orders aligned.
 */
package com.hihonor.intelligent.voicesdk.adapter.voice.translate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 文字检测结果
 *
 */

public class TextDetectResult implements Parcelable {

    public static final Parcelable.Creator<TextDetectResult> CREATOR = new Parcelable.Creator<TextDetectResult>() {

        @Override
        public TextDetectResult createFromParcel(Parcel in) {
            return new TextDetectResult(in);
        }

        @Override
        public TextDetectResult[] newArray(int size) {
            return new TextDetectResult[size];
        }
    };
    private List<Possible> result;

    public TextDetectResult() {
        // Delegates to the Parcel constructor with null, which skips reading, so result starts
        // null.
        this(null);
    }

    protected TextDetectResult(Parcel in) {
        if (in != null) {
            // A list written as null comes back null, so callers must handle a null result after
            // unparcelling as well as before any set.
            result = in.createTypedArrayList(Possible.CREATOR);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取结果.
     *
     * @return List<Possible>
     */
    public List<Possible> getResult() {
        return result;
    }

    /**
     * 设置结果.
     *
     * @param result List<Possible>
     */
    public void setResult(List<Possible> result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entry is written through Possible.writeToParcel; a null list is written as a null
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(result);
    }

    /**
     * 可能的结果类，包含语言和得分.
     */
    public static class Possible implements Parcelable {

        public static final Parcelable.Creator<Possible> CREATOR = new Parcelable.Creator<Possible>() {

            @Override
            public Possible createFromParcel(Parcel in) {
                return new Possible(in);
            }

            @Override
            public Possible[] newArray(int size) {
                return new Possible[size];
            }
        };
        private String language;
        private float score;

        public Possible() {
            // Takes the same null-parcel route as the outer class: language stays null and score
            // stays 0.
            this(null);
        }

        protected Possible(Parcel in) {
            if (in != null) {
                // String, then float, matching writeToParcel; the outer typed list depends on each
                // entry consuming exactly these two values.
                language = in.readString();
                score = in.readFloat();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 获取语言.
         *
         * @return String
         */
        public String getLanguage() {
            return language;
        }

        /**
         * 获取得分.
         *
         * @return float
         */
        public float getScore() {
            return score;
        }

        /**
         * 设置语言.
         *
         * @param language String
         */
        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * 设置得分.
         *
         * @param score float
         */
        public void setScore(float score) {
            this.score = score;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(language);
            dest.writeFloat(score);
        }
    }
}
