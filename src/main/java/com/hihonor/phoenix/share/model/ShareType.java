/*
 * The six kinds of content a share payload can carry.
 */
package com.hihonor.phoenix.share.model;

/**
 * 分享实体类型
 */
public enum ShareType {
    TEXT,
    IMAGE,
    MUSIC,
    VIDEO,
    WEB_PAGE,
    MINI_PROGRAM
}
