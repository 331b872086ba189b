package com.hihonor.cloudclient.xhttp.core;

public interface ISecureAccess
{
    /**
     * 加密
     * @param iPlainData 明文
     * @return 加密后数据
     */
    CryptData encrypt(byte[] iPlainData);

    /**
     * 解密
     *
     * @param iCryptData 密文
     * @return 解密后数据
     */
    byte[] decrypt(CryptData iCryptData);

    /**
     * 数据签名
     * @param iData 需要签名的数据
     * @return 签名
     */
    byte[] sign(byte[] iData);

    /**
     * Discards current key material so that the next operation obtains a new key.
     */
    void reset();
}
