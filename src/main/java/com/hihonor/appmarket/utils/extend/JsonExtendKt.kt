@file:JvmName("JsonExtendKt")

package com.hihonor.appmarket.utils.extend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import unnamed.LogRegistryHelper

/**
 * JSON解析扩展函数。
 *
 * 返回值在解析成功的情况下，返回解析结果，否则返回null。
 *
 * @param T 泛型
 */
fun <T> String?.fromJson(typeOfT: Type): T? {
    if (this == null) return null
    var result: T? = null
    // result stays null when parsing throws, so a malformed string looks the same to the caller as
    // a null receiver.
    kotlin.runCatching {
        result = gson.fromJson<T>(this, typeOfT)
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("fromJson: throwable = ", it, TAG)
    }

    return result
}

/**
 * JSON解析扩展函数。
 *
 * 返回值在解析成功的情况下，返回解析结果，否则返回null。
 *
 * @param T 泛型
 */
fun <T> String?.fromJson(typeOfT: TypeToken<T>): T? {
    if (this == null) return null
    var result: T? = null
    kotlin.runCatching {
        result = gson.fromJson<T>(this, typeOfT)
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("fromJson: throwable = ", it, TAG)
    }

    return result
}

/**
 * JSON解析扩展函数。
 *
 * 返回值在解析成功的情况下，返回解析结果，否则返回null。
 *
 * @param T 泛型
 */
fun <T> String?.fromJson(classOfT: Class<T>): T? {
    if (this == null) return null
    var result: T? = null
    kotlin.runCatching {
        result = gson.fromJson<T>(this, classOfT)
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("fromJson: throwable = ", it, TAG)
    }

    return result
}

/**
 * JSON解析扩展函数。
 *
 * 返回值在解析成功的情况下，返回解析结果，否则返回null。
 *
 * @param T 泛型
 */
fun <T> JsonElement?.fromJson(classOfT: Class<T>): T? {
    if (this == null) return null
    return kotlin.runCatching {
        gson.fromJson<T>(this, classOfT)
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("fromJson: throwable = ", it, TAG)
    }.getOrNull()
}

/**
 * 对象转换成JSON字符串扩展函数。
 *
 * 返回值在转换成功的情况下，返回转换结果，否则返回null。
 *
 * @return String?
 */
fun Any?.toJsonString(): String? {
    if (this == null) return null
    return kotlin.runCatching {
        gson.toJson(this)
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("toJsonString: throwable = ", it, TAG)
    }.getOrNull()
}

/**
 * 对象转换成[JsonObject]扩展函数。
 *
 * 返回值在转换成功的情况下，返回[JsonObject]对象，否则返回null。
 *
 * @return [JsonObject]
 */
fun Any?.toJsonObject(): JsonObject? {
    if (this == null) return null
    return kotlin.runCatching {
        // The cast fails when the object serializes to an array or primitive; a List, for example,
        // gives "[...]", and null is returned.
        JsonParser.parseString(toJsonString()) as JsonObject
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("toJsonObject: throwable = ", it, TAG)
    }.getOrNull()
}

/**
 * JSON字符串转换成[JsonObject]扩展函数。
 *
 * 返回值在转换成功的情况下，返回[JsonObject]对象，否则返回null。
 *
 * @return [JsonObject]
 */
fun String?.toJsonObject(): JsonObject? {
    if (this == null) return null
    return kotlin.runCatching {
        // A valid JSON array such as "[1,2]" also returns null, because the cast throws.
        JsonParser.parseString(this) as JsonObject
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("toJsonObject: throwable = ", it, TAG)
    }.getOrNull()
}

/**
 * 对[JsonObject]进行追加操作。
 *
 * @param jsonObject [JsonObject]对象
 * @receiver [JsonObject]
 */
fun JsonObject.append(jsonObject: JsonObject?) {
    // Keys already present in the receiver are replaced by the incoming values.
    if (jsonObject == null) return
    jsonObject.entrySet().forEach {
        add(it.key, it.value)
    }
}

/**
 * 对[JsonObject]进行设置String值操作。
 *
 * @param property 属性名称
 * @param value 属性值
 * @receiver [JsonObject]
 */
operator fun JsonObject.set(property: String, value: String) {
    // The operator form allows obj["key"] = value; the Int and Boolean overloads below work the
    // same way.
    addProperty(property, value)
}

/**
 * 获取[JsonObject]中属性名称对应的字符串值，获取不到时返回null。
 *
 * @param key 属性名称
 * @receiver [JsonObject]
 */
fun JsonObject?.get(key: String): String? {
    // Only reached for a nullable receiver; on a non-null JsonObject the member get takes
    // precedence and returns a JsonElement.
    return getString(key)
}

/**
 * 对[JsonObject]进行设置Int值操作。
 *
 * @param property 属性名称
 * @param value 属性值
 * @receiver [JsonObject]
 */
operator fun JsonObject.set(property: String, value: Int) {
    addProperty(property, value)
}

/**
 * 获取[JsonObject]中属性名称对应的整型值。
 *
 * 若获取不到对应值或解析过程中出现异常时返回默认值 [defaultValue]，默认值默认为null。
 *
 * @param key 属性名称
 * @param defaultValue 默认值
 * @return [Int]?
 * @receiver [JsonObject]
 */
fun JsonObject?.getInt(key: String, defaultValue: Int? = null): Int? {
    return if (this == null) defaultValue
    else kotlin.runCatching {
        // this is smart-cast to non-null, so get is the member that returns a JsonElement. A
        // missing key gives defaultValue; a JSON null or non-numeric value throws and also gives
        // defaultValue.
        this.get(key)?.asInt ?: defaultValue
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("getInt: throwable = ", it, TAG)
    }.getOrDefault(defaultValue)
}

/**
 * 对[JsonObject]进行设置Boolean值操作。
 *
 * @param property 属性名称
 * @param value 属性值
 * @receiver [JsonObject]
 */
operator fun JsonObject.set(property: String, value: Boolean) {
    addProperty(property, value)
}

/**
 * 获取[JsonObject]中属性名称对应的布尔值。
 *
 * 若获取不到对应值或解析过程中出现异常时返回默认值 [defaultValue]，默认值默认为null。
 *
 * @param key 属性名称
 * @param defaultValue 默认值
 * @return [Boolean]?
 * @receiver [JsonObject]
 */
fun JsonObject?.getBoolean(key: String, defaultValue: Boolean? = null): Boolean? {
    return if (this == null) defaultValue
    else kotlin.runCatching {
        // Failures, such as an object or array value, yield defaultValue.
        this.get(key)?.asBoolean ?: defaultValue
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("getDouble: throwable = ", it, TAG)
    }.getOrDefault(defaultValue)
}

/**
 * 获取[JsonObject]中属性名称对应的浮点值。
 *
 * 若获取不到对应值或解析过程中出现异常时返回默认值 [defaultValue]，默认值默认为null。
 *
 * @param key 属性名称
 * @param defaultValue 默认值
 * @return [Double]?
 * @receiver [JsonObject]
 */
fun JsonObject?.getDouble(key: String, defaultValue: Double? = null): Double? {
    return if (this == null) defaultValue
    else kotlin.runCatching {
        this.get(key)?.asDouble ?: defaultValue
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("getDouble: throwable = ", it, TAG)
    }.getOrDefault(defaultValue)
}

/**
 * 获取[JsonObject]中属性名称对应的字符串值。
 *
 * 若获取不到对应值或解析过程中出现异常时返回默认值 [defaultValue]，默认值默认为null。
 *
 * @param key 属性名称
 * @param defaultValue 默认值
 * @return [String]?
 * @receiver [JsonObject]
 */
fun JsonObject?.getString(key: String, defaultValue: String? = null): String? {
    return if (this == null) defaultValue
    else kotlin.runCatching {
        // Numbers and booleans come back as their text, so 5 becomes "5"; an object or array value
        // yields defaultValue.
        this.get(key)?.asString ?: defaultValue
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("optString: throwable = ", it, TAG)
    }.getOrDefault(defaultValue)
}

/**
 * 获取[JsonObject]中属性名称对应的长整型值。
 *
 * @param key 属性名称
 * @return [Long]?
 * @receiver [JsonObject]
 */
fun JsonObject?.getLong(key: String): Long? = this?.get(key)?.asLong

/**
 * [Gson]实例，每次获取时新建
 */
private val gson: Gson
    get() = Gson()

/**
 * 日志TAG
 */
private const val TAG = "JsonExtend"
