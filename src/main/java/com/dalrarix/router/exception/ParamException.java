package com.dalrarix.router.exception;

/**
 * 参数注入失败
 */
public class ParamException extends RuntimeException {
}
