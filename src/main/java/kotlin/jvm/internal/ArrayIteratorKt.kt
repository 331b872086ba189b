/*
 * Top-level functions that @file:JvmName places in a JVM class named ArrayIteratorKt. a() throws
 * UnsupportedOperationException on every call. b through j each take one array type, Array<T> or
 * one of the eight primitive arrays, and return it wrapped in the matching Array*Iterator. The
 * functions share no state and need no call order.
 */
@file:JvmName("ArrayIteratorKt")

package kotlin.jvm.internal

// Always fails: local property references are not supported.
public fun a(): Nothing {
    throw UnsupportedOperationException("Not supported for local property reference.")
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun <T> b(array: Array<T>): Iterator<T> {
    // Each call constructs a new iterator object around the given array.
    return ArrayIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun c(array: BooleanArray): BooleanIterator {
    return ArrayBooleanIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun d(array: ByteArray): ByteIterator {
    return ArrayByteIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun e(array: CharArray): CharIterator {
    return ArrayCharIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun f(array: DoubleArray): DoubleIterator {
    return ArrayDoubleIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun g(array: FloatArray): FloatIterator {
    return ArrayFloatIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun h(array: IntArray): IntIterator {
    return ArrayIntIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun i(array: LongArray): LongIterator {
    return ArrayLongIterator(array)
}

/**
 * 返回一个迭代器迭代数组的元素。
 */
public fun j(array: ShortArray): ShortIterator {
    return ArrayShortIterator(array)
}
