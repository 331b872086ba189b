/*
 * Holds the settings for one web page: its URL, title bar, back and close icons, progress bar,
 * status and navigation bar colours, and immersive and light or dark flags, plus four plain int
 * colour values with Js names. Callers start from the URL constructor and chain setters that
 * return the same object. The object crosses process and saved-state boundaries through
 * writeToParcel and the Parcel constructor. Those two methods must handle the fields in exactly
 * the same order.
 */
package com.hihonor.hm.h5.container;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Page settings that WebActivity reads: the URL, title bar, progress bar and system bars. It
 * travels in the launch intent and in saved state, so it is Parcelable.
 */
public class H5Config implements Parcelable {

    public String baseUrl;
    public String titleText;
    public boolean showTitleView;
    public boolean showCloseIcon;
    public boolean refreshTitleAfterLoaded;
    @DrawableRes
    public int backDrawableRes;
    @DrawableRes
    public int closeDrawableRes;
    /**
     * The annotated colour fields hold resource ids, not colour values. Their defaults are
     * framework colours, so a config built from a URL alone has a black-on-white title and white
     * system bars.
     */
    @ColorRes
    public int titleTextColorId = android.R.color.black;
    @ColorRes
    public int titleBackGroundColorId = android.R.color.white;
    /**
     * Has no initializer, so it stays 0 until a caller assigns it.
     */
    public int progressBarHeight;
    @ColorRes
    public int progressBarColorId = android.R.color.holo_blue_light;
    @ColorRes
    public int statusBarColorId = android.R.color.white;
    @ColorRes
    public int navigationColorId = android.R.color.white;
    /**
     * This is the only boolean field that starts as true. A config built from a URL alone
     * therefore shows the navigation bar.
     */
    public boolean showNavigationBar = true;
    public boolean isImmerse;
    public boolean forceLight;
    public boolean forceDark;
    public int sysBarTextColorMode;
    public int titleColorJs;
    public int backgroundColorJs;
    public int darkModeTextColorJs;
    public int darkModeBackgroundColorJs;

    public H5Config(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them. Adding, removing or moving a
     * field on one side only shifts every later read onto the wrong value, for example an int
     * colour id read where a boolean byte was written.
     */
    protected H5Config(Parcel in) {
        // A null baseUrl or titleText written with writeString comes back as null.
        baseUrl = in.readString();
        titleText = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        showTitleView = in.readByte() != 0;
        showCloseIcon = in.readByte() != 0;
        refreshTitleAfterLoaded = in.readByte() != 0;
        backDrawableRes = in.readInt();
        closeDrawableRes = in.readInt();
        titleTextColorId = in.readInt();
        titleBackGroundColorId = in.readInt();
        progressBarHeight = in.readInt();
        progressBarColorId = in.readInt();
        statusBarColorId = in.readInt();
        navigationColorId = in.readInt();
        showNavigationBar = in.readByte() != 0;
        isImmerse = in.readByte() != 0;
        forceLight = in.readByte() != 0;
        forceDark = in.readByte() != 0;
        sysBarTextColorMode = in.readInt();
        titleColorJs = in.readInt();
        backgroundColorJs = in.readInt();
        darkModeTextColorJs = in.readInt();
        darkModeBackgroundColorJs = in.readInt();
    }

    /**
     * Each boolean is written as byte 1 or 0. For example, showTitleView true becomes 1, and the
     * constructor turns it back into 1 != 0, which is true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseUrl);
        dest.writeString(titleText);
        dest.writeByte((byte) (showTitleView ? 1 : 0));
        dest.writeByte((byte) (showCloseIcon ? 1 : 0));
        dest.writeByte((byte) (refreshTitleAfterLoaded ? 1 : 0));
        dest.writeInt(backDrawableRes);
        dest.writeInt(closeDrawableRes);
        dest.writeInt(titleTextColorId);
        dest.writeInt(titleBackGroundColorId);
        dest.writeInt(progressBarHeight);
        dest.writeInt(progressBarColorId);
        dest.writeInt(statusBarColorId);
        dest.writeInt(navigationColorId);
        dest.writeByte((byte) (showNavigationBar ? 1 : 0));
        dest.writeByte((byte) (isImmerse ? 1 : 0));
        dest.writeByte((byte) (forceLight ? 1 : 0));
        dest.writeByte((byte) (forceDark ? 1 : 0));
        dest.writeInt(sysBarTextColorMode);
        dest.writeInt(titleColorJs);
        dest.writeInt(backgroundColorJs);
        dest.writeInt(darkModeTextColorJs);
        dest.writeInt(darkModeBackgroundColorJs);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds an H5Config from a parcel, such as
     * an intent extra or saved state.
     */
    public static final Creator<H5Config> CREATOR = new Creator<H5Config>() {
        @Override
        public H5Config createFromParcel(Parcel in) {
            return new H5Config(in);
        }

        @Override
        public H5Config[] newArray(int size) {
            return new H5Config[size];
        }
    };

    /**
     * Sets the flag to true and returns this, so calls chain, as in new
     * H5Config(url).showTitleView().setTitleText(title).
     */
    public H5Config showTitleView() {
        this.showTitleView = true;
        return this;
    }

    public H5Config setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public H5Config setTitleColorJs(int titleColorJs) {
        this.titleColorJs = titleColorJs;
        return this;
    }

    public H5Config setBackgroundColorJs(int backgroundColorJs) {
        this.backgroundColorJs = backgroundColorJs;
        return this;
    }

    public H5Config setDarkModeTextColorJs(int darkModeTextColorJs) {
        this.darkModeTextColorJs = darkModeTextColorJs;
        return this;
    }

    public H5Config setDarkModeBackgroundColorJs(int darkModeBackgroundColorJs) {
        this.darkModeBackgroundColorJs = darkModeBackgroundColorJs;
        return this;
    }
}
