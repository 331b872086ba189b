package com.hihonor.cloudclient.xhttp.bean;

/**
 * Body of the ECDH key request: the client's Base64 public key.
 */
public class SystemKeyReq
{
    private final String publicKey;

    public SystemKeyReq(String publicKey)
    {
        this.publicKey = publicKey;
    }

    public String getPublicKey()
    {
        return publicKey;
    }
}
