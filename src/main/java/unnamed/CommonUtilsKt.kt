/*
 * Collects small top-level helpers that format log text, build strings, combine numbers, and do
 * one-step BouncyCastle ASN.1 and field arithmetic. The @file:JvmName annotation fixes the JVM
 * class name, so Java callers reach these helpers through CommonUtilsKt. The functions share no
 * state. Several of them write into a StringBuilder the caller passes in, so that builder is
 * changed as well as read.
 */
@file:JvmName("CommonUtilsKt")

package unnamed

import android.util.Log
import com.hihonor.base_logger.GCLog
import com.hihonor.honorid.core.helper.handler.ErrorStatus
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.math.ec.ECFieldElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser

/**
 * Logs through android.util.Log, whereas logDebugFlag below goes through GCLog; both join msg and
 * value with no separator.
 */
fun logDebugInt(msg: String, value: Int, tag: String) {
    Log.d(tag, "$msg$value")
}

fun logDebugFlag(msg: String, value: Boolean, tag: String) {
    GCLog.d(tag, "$msg$value")
}

/**
 * Returns nothing; the result exists only in sb.
 */
fun appendPairs(sb: StringBuilder, a: String, b: Int, c: String, d: Int) {
    sb.append(a).append(b).append(c).append(d)
}

fun failScopeResolve(scope: Scope, name: String, params: ParametersHolder, msg: String): Nothing =
    throw NullPointerException()

/**
 * Maps t linearly: for t=3, m=1, p=2, b=5 the result is (3-1)*2+5=9.
 */
fun lerp(t: Float, m: Float, p: Float, b: Float): Float = (t - m) * p + b

fun XmlPullParser.parseFloatTag(): Float {
    // Advances to the next event first, so text is the tag's content; toFloat throws
    // NumberFormatException on non-numeric text.
    next()
    return text.toFloat()
}

/**
 * Example: "a" hashes to 97, so init 1 and mult 31 give (97+1)*31=3038. Int overflow wraps
 * silently.
 */
fun hashCombine(value: String, init: Int, mult: Int): Int = (value.hashCode() + init) * mult
fun hashCombineFlag(value: Boolean, init: Int, mult: Int): Int = (value.hashCode() + init) * mult
/**
 * Computes mult*a+add+b; for 2, 3, 4, 5 that is 6+4+5=15, and Long overflow wraps.
 */
fun combineLongs(mult: Long, a: Long, add: Long, b: Long): Long = (mult * a + add + b)

/** Logs msg under tag, then returns ErrorStatus(errorCode, source). */
fun newErrorStatus(tag: String, msg: String, available: Boolean, errorCode: Int, source: String): ErrorStatus {
    // The message is logged before the status is built, so it is written even if the caller
    // discards the result.
    GCLog.i(tag, msg)
    return ErrorStatus(errorCode, source)
}

fun concatFour(capacity: Int, a: String, b: String, c: String): String =
    StringBuilder(capacity).append(a).append(b).append(c).toString()

fun appendExceptionMessage(exception: Exception, sb: StringBuilder): String =
    sb.append(exception.message).toString()

/**
 * Drops trim chars from the end and begins at start: ("abcdef", 2, 1) gives substring(1,4), which
 * is "bcd". It throws if start exceeds length minus trim.
 */
fun substringTrimEnd(src: String, trim: Int, start: Int): String = src.substring(start, src.length - trim)
fun concatWithInt(a: String, n: Int, b: String): String = StringBuilder(a).append(n).append(b).toString()
fun appendSubstring(src: String, start: Int, sb: StringBuilder): String =
    sb.append(src.substring(start)).toString()
fun concatFragment(a: String, frag: androidx.fragment.app.Fragment, b: String): String =
    StringBuilder(a).append(frag).append(b).toString()
fun concatFile(a: String, f: java.io.File): String = StringBuilder(a).append(f).toString()
/**
 * Kotlin string concatenation writes any null part as the text "null".
 */
fun concatThree(a: String?, b: String?, c: String?): String = a + b + c
fun concatFive(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e
fun concatList(a: String, list: List<*>, b: String): String = StringBuilder(a).append(list).append(b).toString()
fun concatOid(a: String, o: ASN1ObjectIdentifier, b: String): String = StringBuilder(a).append(o).append(b).toString()
fun appendIntAndString(sb: StringBuilder, a: Int, b: String): String = sb.append(a).append(b).toString()
fun appendThree(sb: StringBuilder, a: String, b: String, c: String): String = sb.append(a).append(b).append(c).toString()
/**
 * Only the first size arguments are used. copyOf pads with nulls when size exceeds args.size, and
 * a negative size throws.
 */
fun formatString(args: Array<Any?>, size: Int, format: String, locale: String): String =
    String.format(format, *args.copyOf(size))
fun newBuilderFour(capacity: Int, a: String, b: String, c: String, d: String): StringBuilder =
    StringBuilder(capacity).append(a).append(b).append(c).append(d)
fun newBuilderFlag(a: String, b: String, c: String, flag: Boolean, d: String): StringBuilder =
    StringBuilder(a).append(b).append(c).append(flag).append(d)

fun appendSequence(otherVector: ASN1EncodableVector, a: ASN1EncodableVector): ASN1EncodableVector {
    // Appends otherVector to a as one DER SEQUENCE, then returns a new empty vector rather than a.
    a.add(DERSequence(otherVector)); return ASN1EncodableVector()
}

/**
 * Squares the first element, then adds the other two, all in that element's field.
 */
fun squareAdd(square: ECFieldElement, add: ECFieldElement, b: ECFieldElement): ECFieldElement =
    square.square().add(add).add(b)
