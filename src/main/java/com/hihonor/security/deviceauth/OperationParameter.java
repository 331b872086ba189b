package com.hihonor.security.deviceauth;

/**
 * 相关参数的封装类，用于函数间传递。
 */
public class OperationParameter {
}
