package com.hihonor.gamecenter.module.newmain

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Calls the woven rankListPageVisit with three arguments unpacked by position. The caller always
 * gets null back.
 */
class `AssemblyLabelListActivity$Invokec6ca3365c46d7cd8ac0ba84a620b9a6d` : InvokeMethod {
	/**
	 * 执行原方法
	 * @param arg Object 类型为 代理的方法所在的类 ；Object[] 类型为 代理的方法的入参
	 * @return Object 类型为 代理方法执行的返回值
	 */
	override fun invoke(arg: Any, args: Array<Any?>): Any? {
		val target = arg as AssemblyLabelListActivity
		target.`rankListPageVisit$$2fc53d3dd1edd64b6bb9b45d6755e07b$$AndroidAOP`(Conversions.cast(args[0]), Conversions.intValue(args[1]), Conversions.cast(args[2]))
		return null
	}
}
