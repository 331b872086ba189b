package com.hihonor.cloudclient.xhttp.core;

/**
 * An IV and its ciphertext kept as a pair. Decryption needs both. The arrays are stored by
 * reference, not copied.
 */
public class CryptData
{
    private byte[] iv;

    private byte[] data;

    /**
     * 获取加密数据
     * @return 加密数据
     */
    public byte[] getData()
    {
        return data;
    }

    /**
     * 获取IV
     * @return IV
     */
    public byte[] getIv()
    {
        return iv;
    }

    /**
     * 设置加密数据
     * @param iData 加密数据
     */
    public void setData(byte[] iData)
    {
        data = iData;
    }

    /**
     * 设置IV
     * @param iIv IV
     */
    public void setIv(byte[] iIv)
    {
        iv = iIv;
    }
}
