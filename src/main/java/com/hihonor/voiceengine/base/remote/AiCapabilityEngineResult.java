/*
 * Carries a list of language guesses, each a language string with a float score, across a Binder
 * call as a Parcelable. The outer object writes its list with writeTypedList and rebuilds it with
 * createTypedArrayList through Possible.CREATOR, so each element is flattened by
 * Possible.writeToParcel and read back by the Possible(Parcel) constructor. Both sides must keep
 * the same field order. The no-argument constructors pass a null Parcel, which leaves every field
 * at its Java default.
 */
package com.hihonor.voiceengine.base.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * AICapabilityEngineResult
 *
 */
public class AiCapabilityEngineResult implements Parcelable {
    /**
     * Creator
     *
     */
    public static final Creator<AiCapabilityEngineResult> CREATOR =
            new Creator<AiCapabilityEngineResult>() {
                @Override
                public AiCapabilityEngineResult[] newArray(int size) {
                    return new AiCapabilityEngineResult[size];
                }

                @Override
                public AiCapabilityEngineResult createFromParcel(Parcel in) {
                    // Delegates to the protected Parcel constructor, which is the path the
                    // framework uses to rebuild an instance on the receiving side.
                    return new AiCapabilityEngineResult(in);
                }
            };

    private List<Possible> result;

    /**
     * constructor AICapabilityEngineResult
     *
     * @param in in
     */
    protected AiCapabilityEngineResult(Parcel in) {
        // A null Parcel, as passed by the no-argument constructor, skips reading and leaves result
        // null rather than an empty list.
        if (in != null) {
            result = in.createTypedArrayList(Possible.CREATOR);
        }
    }

    /**
     * constructor AICapabilityEngineResult
     */
    public AiCapabilityEngineResult() {
        this(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * get result
     *
     * @return list of Possible
     */
    public List<Possible> getResult() {
        return result;
    }

    /**
     * set result
     *
     * @param result result
     */
    public void setResult(List<Possible> result) {
        this.result = result;
    }

    /**
     * writeToParcel
     *
     * @param dest dest
     * @param flags 0
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList reads back as null, so an
        // unset result stays null on the other side.
        dest.writeTypedList(result);
    }

    /**
     * Possible
     *
     */
    public static class Possible implements Parcelable {
        /**
         * Creator
         *
         */
        public static final Creator<Possible> CREATOR =
                new Creator<Possible>() {
                    @Override
                    public Possible[] newArray(int size) {
                        return new Possible[size];
                    }

                    @Override
                    public Possible createFromParcel(Parcel in) {
                        return new Possible(in);
                    }
                };

        private String language;
        private float score;

        /**
         * constructor
         *
         * @param in in
         */
        protected Possible(Parcel in) {
            // Skipped for the null Parcel from the no-argument constructor, leaving language null
            // and score 0.0f.
            if (in != null) {
                // Reads in the same order writeToParcel writes, the string first and then the
                // float; swapping either side would shift every later value in the parcel.
                language = in.readString();
                score = in.readFloat();
            }
        }

        /**
         * constructor
         */
        public Possible() {
            this(null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * getLanguage
         *
         * @return String
         */
        public String getLanguage() {
            return language;
        }

        /**
         * getScore
         *
         * @return float
         */
        public float getScore() {
            return score;
        }

        /**
         * setLanguage
         *
         * @param language language
         */
        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * setScore
         *
         * @param score score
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
