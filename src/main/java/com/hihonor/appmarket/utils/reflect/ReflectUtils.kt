package com.hihonor.appmarket.utils.reflect

/**
 * Reflective access to members the platform hides. Lookup failures are thrown to the caller.
 */
object ReflectUtils {

    /**
     * Invokes the declared method [methodName] with parameter types [arguments] of [className] on
     * [target] (null for a static method).
     */
    fun invokeMethod(
        target: Any?,
        className: String,
        methodName: String,
        arguments: Array<Class<*>>,
        vararg params: Any?
    ): Any? {
        val method = Class.forName(className).getDeclaredMethod(methodName, *arguments)
        method.isAccessible = true
        return method.invoke(target, *params)
    }

    /**
     * Reads the field [fieldName] declared by the class of [target] or by one of its superclasses.
     */
    fun readField(target: Any, fieldName: String): Any? {
        var clazz: Class<*>? = target.javaClass
        while (clazz != null) {
            try {
                val field = clazz.getDeclaredField(fieldName)
                field.isAccessible = true
                return field.get(target)
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        throw NoSuchFieldException(fieldName)
    }
}
