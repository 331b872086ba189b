package com.hihonor.gamecenter.com_utils.cache.encrypte

/**
 * encrypt accepts null data, decrypt requires it non-null, and both may return null.
 */
interface Encryptor {
    /**
     * 加密接口
     */
    fun encrypt(key: String, data: String?): String?

    /**
     * 解密接口
     * @param key  加解密的实体Key
     * @param data 要解密的数据
     * @return 解密后的数据
     */
    fun decrypt(key: String, data: String): String?
}
