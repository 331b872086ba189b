/*
 * Holds a group of apps read from JSON: a list of AppInfoBto plus the group's id, name,
 * description and image URL, each set by Gson through its @SerializedName key or by a setter. Java
 * serialization of a group also serializes each list element, so those elements must be
 * serializable too.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class GroupAssemblyInfoBto implements Serializable {
    /**
     * Null when the key is absent; the getter returns this same list, so changes made through it
     * show up in the bean.
     */
    @SerializedName("appList")
    @Expose
    private List<AppInfoBto> appList;
    @SerializedName("groupDesc")
    @Expose
    private String groupDesc;
    /**
     * The boxed Long is null when the key is absent, so unboxing it without a null check throws
     * NullPointerException.
     */
    @SerializedName("groupId")
    @Expose
    private Long groupId;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    public List<AppInfoBto> getAppList() {
        return this.appList;
    }

    public String getGroupDesc() {
        return this.groupDesc;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setAppList(List<AppInfoBto> appList) {
        this.appList = appList;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
