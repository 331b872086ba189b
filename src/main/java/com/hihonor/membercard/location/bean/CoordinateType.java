/*
 * Names three coordinate systems; declaration order fixes each constant's ordinal.
 */
package com.hihonor.membercard.location.bean;

/**
 * 坐标系：WGS84（GPS）、GCJ02（国测局）、BD09（百度）
 */
public enum CoordinateType {
    WGS84,
    GCJ02,
    BD09
}
