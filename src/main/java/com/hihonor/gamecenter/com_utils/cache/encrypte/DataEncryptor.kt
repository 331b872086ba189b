package com.hihonor.gamecenter.com_utils.cache.encrypte

/**
 * Passes every call to the given Encryptor, so decrypt needs the same key as encrypt.
 */
class DataEncryptor(private val encryptor: Encryptor) {
    /**
     * 加密方法
     * @param data
     */
    fun encrypt(key: String, data: String?): String? {
        return encryptor.encrypt(key, data)
    }

    /**
     * @param key 实体Key
     * @param value 要解密的数据
     * @return 解密结果
     */
    fun decrypt(key: String, value: String): String? {
        return encryptor.decrypt(key, value)
    }
}
