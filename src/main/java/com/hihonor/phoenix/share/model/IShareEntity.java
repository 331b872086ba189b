/*
 * A Parcelable payload that reports its type and checks its arguments.
 */
package com.hihonor.phoenix.share.model;

import android.os.Parcelable;

/**
 * 分享实体
 */
public interface IShareEntity extends Parcelable {

    ShareType getShareType();

    /**
     * 校验分享参数
     */
    boolean checkArgs();
}
