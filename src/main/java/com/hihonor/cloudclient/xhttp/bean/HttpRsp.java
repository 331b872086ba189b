package com.hihonor.cloudclient.xhttp.bean;

/**
 * Envelope of a cloud response: a result code, its message and the payload.
 */
public class HttpRsp<T>
{
    private int code;

    private String message;

    private T data;

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }

    public T getData()
    {
        return data;
    }
}
