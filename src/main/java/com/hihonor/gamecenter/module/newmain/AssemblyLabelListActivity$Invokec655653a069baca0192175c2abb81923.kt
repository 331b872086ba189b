/*
 * Unpacks an argument array into the thirteen parameters of the AndroidAOP-suffixed
 * assemblyMorePageVisit method and calls it on an AssemblyLabelListActivity, so the aspect library
 * can run that call through the InvokeMethod interface.
 */
package com.hihonor.gamecenter.module.newmain

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `AssemblyLabelListActivity$Invokec655653a069baca0192175c2abb81923` : InvokeMethod {
	/**
	 * 执行原方法
	 * @param arg Object 类型为 代理的方法所在的类 ；Object[] 类型为 代理的方法的入参
	 * @return Object 类型为 代理方法执行的返回值
	 */
	override fun invoke(arg: Any, args: Array<Any?>): Any? {
		// A receiver of any other type fails here with ClassCastException.
		val target = arg as AssemblyLabelListActivity
		// Positions 7 and 8 are cast straight to Int? so null passes through, while position 2
		// goes through Conversions.intValue.
		target.`assemblyMorePageVisit$$0dba6d1b29420ad739278b48a503a831$$AndroidAOP`(Conversions.cast(args[0]), Conversions.cast(args[1]), Conversions.intValue(args[2]), Conversions.cast(args[3]), Conversions.cast(args[4]), Conversions.cast(args[5]), Conversions.cast(args[6]), args[7] as Int?, args[8] as Int?, Conversions.cast(args[9]), Conversions.cast(args[10]), Conversions.cast(args[11]), Conversions.cast(args[12]))
		// The called method's result is not handed back.
		return null
	}
}
