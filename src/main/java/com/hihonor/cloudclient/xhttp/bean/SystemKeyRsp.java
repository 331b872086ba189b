package com.hihonor.cloudclient.xhttp.bean;

/**
 * Payload of the ECDH key response: the server's Base64 public key.
 */
public class SystemKeyRsp
{
    private String systemKey;

    public String getSystemKey()
    {
        return systemKey;
    }
}
