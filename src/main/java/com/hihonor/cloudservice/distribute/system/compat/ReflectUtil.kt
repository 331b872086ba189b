/*
 * Provides String extensions that treat the receiver as a class, field or method name and resolve
 * it by reflection. Each helper logs the failure and rethrows the original exception, so callers
 * must handle reflection errors themselves. ReflectUtil itself only supplies the shared log tag.
 */
package com.hihonor.cloudservice.distribute.system.compat

import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import java.lang.reflect.Method

class ReflectUtil {
    companion object {
        const val TAG = "ReflectUtil"
    }
}

internal fun String.getClazz(): Class<*> {
    SystemCompatLog.i(ReflectUtil.TAG, "clazz: $this")
    return try {
        Class.forName(this)
    } catch (er: Throwable) {
        SystemCompatLog.e(ReflectUtil.TAG, "error with getClazz " + er.message)
        throw er
    }
}

internal fun String.getIntField(data: Any, clazz: Class<*>): Int {
    SystemCompatLog.i(ReflectUtil.TAG, "field: $this")
    return try {
        // getDeclaredField searches only fields declared on clazz, not inherited ones. Access is
        // then forced so private fields can be read.
        val f = clazz.getDeclaredField(this)
        if (!f.isAccessible) {
            f.isAccessible = true
        }
        f.isAccessible = true
        // getInt throws if the field is not int-compatible or data is not an instance of clazz.
        f.getInt(data)
    } catch (er: Throwable) {
        SystemCompatLog.e(ReflectUtil.TAG, "error with field name：$this，e：$er")
        throw er
    }
}

internal fun String.getMethodFromName(
    clazz: Class<*>,
    paramsCls: Array<Class<*>>
): Method {
    SystemCompatLog.i(ReflectUtil.TAG, "method: $this")
    return try {
        // Lookup needs the exact parameter types and sees only methods declared on clazz itself.
        clazz.getDeclaredMethod(this, *paramsCls)
    } catch (er: Throwable) {
        SystemCompatLog.e(ReflectUtil.TAG, "error with getMethod name：$this，e：$er")
        throw er
    }
}

// 获取自己定义的类的String类型属性
internal fun String.getStringField(data: Any, clazz: Class<*>): String {
    SystemCompatLog.i(ReflectUtil.TAG, "field: $this")
    return try {
        val classCls = clazz
        val f = classCls.getDeclaredField(this)
        if (!f.isAccessible) {
            f.isAccessible = true
        }
        // A null field value becomes an empty string, not null.
        val field = f.get(data)
        val value = field?.toString().orEmpty()
        value
    } catch (throwable: Throwable) {
        SystemCompatLog.e(ReflectUtil.TAG, "error with field name：$this，e：$throwable")
        throw throwable
    }
}

// 利用反射调用静态方法
internal fun String.invoke(
    clazz: Class<*>,
    paramsCls: Array<Class<*>>,
    params: String
): Any {
    val result = try {
        val m = clazz.getDeclaredMethod(this, *paramsCls)
        // The receiver is null, so only static methods can be called. Exactly one argument,
        // params, is passed, so the method must take a single parameter that accepts a String.
        m.invoke(null, params)
    } catch (er: Throwable) {
        SystemCompatLog.e(ReflectUtil.TAG, "error with invoke name：$this，e：$er")
        throw er
    }
    // A method that returns null, including a void method, makes this throw NullPointerException.
    return result!!
}
