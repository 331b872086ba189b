/*
 * Holds a URL string and an int type for a corner mark, filled by Gson from the keys cornerUrl and
 * type or set through the setters.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class CornerIconInfoBto implements Serializable {
    @SerializedName("cornerUrl")
    @Expose
    private String cornerUrl;
    /**
     * An absent type key leaves 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public String getCornerUrl() {
        return this.cornerUrl;
    }

    public int getType() {
        return this.type;
    }

    public void setCornerUrl(String cornerUrl) {
        this.cornerUrl = cornerUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
