/*
 * Makes a deep copy by writing the receiver to an in-memory Java serialization stream and reading
 * it back. Any exception, including one from a value that cannot be serialized, gives null.
 */
package com.hihonor.appmarket.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 对象拷贝 注意对象支持序列化
 */
fun <T> T.copy(): T? =
    try {
        ByteArrayOutputStream().use { byteOut ->
            ObjectOutputStream(byteOut).use { objOut ->
                objOut.writeObject(this@copy)
                ByteArrayInputStream(byteOut.toByteArray()).use { byteIn ->
                    ObjectInputStream(byteIn).use { objIn ->
                        objIn.readObject() as T
                    }
                }
            }
        }
    } catch (e: Exception) {
        null
    }
