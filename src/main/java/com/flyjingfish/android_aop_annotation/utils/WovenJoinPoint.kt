package com.flyjingfish.android_aop_annotation.utils

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint

/**
 * The join point a woven method of [owner] builds: the point cuts of [name]'s annotations
 * (NeedLoginAspect for @NeedLogin, CheckDownloadAspect for @CheckDownloadPoint) run, and the last one goes on to [originalName] through the
 * invoker that setArgs() is given.
 */
fun wovenJoinPoint(
    name: String, target: Any, originalName: String, owner: Class<*>,
    types: Array<Class<*>> = arrayOf(), names: Array<String> = arrayOf()
) = AndroidAopJoinPoint(name, target, originalName, owner).apply {
    setCutMatchClassNames(arrayOf<String>())
    setArgClasses(types)
    setArgNames(names)
    setReturnType(Void.TYPE)
}
