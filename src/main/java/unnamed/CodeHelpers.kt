/*
 * Stateless helpers that join values with StringBuilder, send the text to GCLog, SecureLog,
 * MarketLog or ExoPlayer's Log, register algorithm entries on a BouncyCastle ConfigurableProvider,
 * and forward events or errors to a dispatcher or listener. Helpers that take a StringBuilder
 * append to the caller's builder in place, so any text already in it comes first and stays there
 * after the call.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import com.google.android.exoplayer2.util.Log
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.event.AgreementSignDialogEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.secure.android.common.encrypt.utils.SecureLog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import java.security.Key
import java.security.spec.KeySpec
import java.util.Locale
import kotlin.jvm.internal.DefaultConstructorMarker
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

object CodeHelpers {

    @JvmStatic
    fun appendThree(sb: StringBuilder, part1: String, part2: String, part3: String) {
        sb.append(part1)
        sb.append(part2)
        sb.append(part3)
    }

    fun postAgreementSignEvent(showAd: Boolean, signState: Int, reserve: DefaultConstructorMarker?, service: BootEventDispatcher) {
        service.postEvent(AgreementSignDialogEvent(showAd))
    }

    /**
     * Overflow wraps silently, so Int.MAX_VALUE + 1 + 0 + 0 gives Int.MIN_VALUE.
     */
    fun sumFourInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    @JvmStatic
    fun logExceptionToGc(ex: Exception, sb: StringBuilder, tag: String) {
        // A null message appends the text "null", so the logged line is whatever sb already held
        // followed by "null".
        sb.append(ex.message)
        GCLog.e(tag, sb.toString())
    }

    fun hashMixInts(a: Int, b: Int, multiplier: Int): Int {
        // Int.hashCode() returns the value itself, so this equals (a + b) * multiplier; a=3, b=4,
        // multiplier=31 gives 217, and large products wrap.
        return (a.hashCode() + b) * multiplier
    }

    fun divideAndAdd(a: Int, b: Int, divisor: Int, addend: Int): Int {
        // Integer division truncates toward zero before addend is applied: (7 - 2) / 2 + 1 = 3,
        // (-5 - 0) / 2 + 0 = -2, and divisor 0 throws ArithmeticException.
        return (a - b) / divisor + addend
    }

    fun hashMixLong(longVal: Long, intVal: Int, multiplier: Int): Int {
        // Long.hashCode() XORs the high and low 32 bits, so longVal 5, intVal 1 and multiplier 31
        // give (5 + 1) * 31 = 186.
        return (longVal.hashCode() + intVal) * multiplier
    }

    fun concatClassName(obj: Any, prefix: String): String {
        return prefix + obj.javaClass.name
    }

    fun buildMixedString(a: String, b: Int, c: String, d: Int, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    @JvmStatic
    fun concatStrings(a: String, b: String): String {
        return a + b
    }

    fun appendIntAndChar(sb: StringBuilder, intVal: Int, charVal: Char): String {
        sb.append(intVal)
        sb.append(charVal)
        // Returns the whole builder content, not just the appended parts: sb holding "n=" with 5
        // and ';' returns "n=5;".
        return sb.toString()
    }

    @JvmStatic
    fun appendObjectAndString(sb: StringBuilder, obj: Any?, str: String): String {
        sb.append(obj)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun appendTwoAndString(sb: StringBuilder, a: String, b: String): String {
        sb.append(a)
        sb.append(b)
        return sb.toString()
    }

    @JvmStatic
    fun appendFourAndString(sb: StringBuilder, a: String, b: String, c: String, d: String): String {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
        return sb.toString()
    }

    fun appendBoolAndString(sb: StringBuilder, boolVal: Boolean, str: String): String {
        sb.append(boolVal)
        sb.append(str)
        return sb.toString()
    }

    fun appendKeyClass(key: Key, sb: StringBuilder, str: String): String {
        // Appending a Class object uses Class.toString(), so the text carries a "class " prefix,
        // e.g. "class java.lang.String", unlike the bare name from concatClassName.
        sb.append(key.javaClass)
        sb.append(str)
        return sb.toString()
    }

    fun appendKeySpecClass(keySpec: KeySpec, sb: StringBuilder, str: String): String {
        sb.append(keySpec.javaClass)
        sb.append(str)
        return sb.toString()
    }

    fun toLowerCaseWithLocale(locale: Locale, a: String, b: String, toLocale: Locale, d: String): String {
        // Lowercasing follows the rules of toLocale: "I" becomes dotless "ı" under Locale("tr")
        // but "i" under Locale.ROOT.
        return b.lowercase(toLocale)
    }

    fun concatCipherClassName(param: CipherParameters, prefix: String): String {
        return prefix + param.javaClass.name
    }

    @JvmStatic
    fun newBuilderAppendTwo(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    fun addAlgorithmAndReset(sb: StringBuilder, pre: String, provider: ConfigurableProvider, name: String, oid: ASN1ObjectIdentifier): StringBuilder {
        sb.append(pre)
        // The builder text after appending pre is registered as the class name for name combined
        // with oid; a new empty builder is returned for the next entry while sb keeps its text.
        provider.addAlgorithm(name, oid, sb.toString())
        return StringBuilder()
    }

    fun addAlgorithmThenBuild(provider: ConfigurableProvider, name: String, oid: ASN1ObjectIdentifier, pluralizedString: String, str: String): StringBuilder {
        provider.addAlgorithm(name, oid, pluralizedString)
        return StringBuilder().append(str)
    }

    fun logWarnMixed(a: Int, b: String, c: Int, tag: String) {
        // Values are joined with no separator, so (404, " of ", 5) logs "404 of 5" at warning
        // level.
        val msg = StringBuilder().append(a).append(b).append(c).toString()
        Log.w(tag, msg)
    }

    fun notifyUiError(code: Int, msg: String, detail: String, listener: IUiListener) {
        listener.onError(UiError(code, msg, detail))
    }

    fun logEncryptError(ex: Exception, sb: StringBuilder, tag: String) {
        sb.append(ex.message)
        SecureLog.logError(tag, sb.toString())
    }

    fun setComponentName(pkg: String, cls: String, intent: Intent) {
        // An explicit component makes the intent target exactly pkg and cls, replacing any
        // component set before.
        intent.component = ComponentName(pkg, cls)
    }

    fun logMarketInfo(a: String, b: String, c: String, tag: String) {
        MarketLog.i(tag, StringBuilder(a).append(b).append(c).toString())
    }

    @JvmStatic
    fun logMarketError(a: String, throwable: Throwable, tag: String) {
        // The throwable is appended through its toString(), giving its class name and message but
        // no stack trace.
        MarketLog.e(tag, StringBuilder(a).append(throwable).toString())
    }

    fun appendMixedValues(sb: StringBuilder, a: Int, b: String, c: Int, d: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }
}
