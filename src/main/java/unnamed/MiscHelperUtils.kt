/*
 * Stateless helpers for dialog button labels, BouncyCastle provider registration, ASN.1 field
 * reads, XML integer parsing, ViewModel lookup and Koin single-instance registration, plus string
 * builders and log wrappers. Nothing is shared between calls. The ASN.1 readers throw when the
 * element at the index has another type, and the registration helpers return a new StringBuilder
 * so the caller can build the next key while the passed builder keeps its text.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import java.security.GeneralSecurityException
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi
import org.bouncycastle.util.Arrays
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.xmlpull.v1.XmlPullParser

object MiscHelperUtils {

    fun setPositiveButtonText(
        context: Context,
        textResId: Int,
        range: String,
        languageHelper: LanguageHelper,
        builder: DialogCustomFragment.Builder,
    ): DialogCustomFragment.Builder {
        // The string resource is resolved in the context's current locale, then recased by
        // LanguageHelper before it becomes the positive label; the same builder is returned for
        // chaining.
        val text = context.getString(textResId)
        return builder.setPositive(languageHelper.lowercaseWithFirstCaps(text))
    }


    fun appendAndRegisterIdentifier(
        builder: StringBuilder,
        identifier: ASN1ObjectIdentifier,
        provider: ConfigurableProvider,
        aliasName: String,
        classNameSuffix: String,
    ): StringBuilder {
        // The identifier's dotted OID text is appended after whatever prefix the builder holds,
        // and that combined string is registered as a provider key whose value is aliasName.
        builder.append(identifier)
        provider.addAlgorithm(builder.toString(), aliasName)
        return StringBuilder(classNameSuffix)
    }

    /**
     * A null value is written as "null".
     */
    fun logDebugInteger(prefix: String, value: Int?, tag: String) {
        GCLog.d(tag, StringBuilder(prefix).append(value).toString())
    }

    fun cloneOctetsAt(sequence: ASN1Sequence, index: Int): ByteArray {
        // Arrays.clone returns a separate array, so changes to the result do not reach the array
        // returned by getOctets; getInstance throws IllegalArgumentException when the element is
        // not an octet string.
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets)
    }


    fun computeLinear(offset: Float, base: Float, fraction: Float, rangeStart: Float): Float {
        // Steps back from rangeStart by the scaled distance of offset past base: offset 30, base
        // 10, fraction 0.5 and rangeStart 100 give 100 - 20 * 0.5 = 90.
        return rangeStart - (offset - base) * fraction
    }

    fun getItemTypeForBean(bean: AssemblyInfoBean, types: AssemblyItemTypes, param: Int?): Int {
        return types.getItemType(param, bean.style)
    }

    fun getIntAt(sequence: ASN1Sequence, index: Int): Int {
        // intValueExact throws ArithmeticException when the ASN.1 integer does not fit in an Int,
        // rather than truncating it.
        return ASN1Integer.getInstance(sequence.getObjectAt(index)).intValueExact()
    }

    fun parseNextInt(parser: XmlPullParser): Int {
        // The parser must sit just before a text event, such as on a start tag; an empty element
        // lands on its end tag, where text is null, and parseInt then throws
        // NumberFormatException, as it does for non-numeric text.
        parser.next()
        return Integer.parseInt(parser.text)
    }

    fun <T : ViewModel> getViewModel(activity: FragmentActivity, clazz: Class<T>): T {
        // An activity-scoped ViewModelProvider returns the same instance for the same class while
        // that activity's ViewModelStore lives, so its fragments share it.
        return ViewModelProvider(activity).get(clazz)
    }

    fun setNegativeButtonText(
        context: Context,
        textResId: Int,
        range: String,
        languageHelper: LanguageHelper,
        builder: DialogCustomFragment.Builder,
    ): DialogCustomFragment.Builder {
        val text = context.getString(textResId)
        return builder.setNegative(languageHelper.lowercaseWithFirstCaps(text))
    }

    @JvmStatic
    fun `getFromEnd`(list: ArrayList<*>, index: Int): Any? {
        // Index counts from the end with 1 as the last element: size 5 and index 1 read list[4];
        // index 0 or an index above the size throws IndexOutOfBoundsException.
        return list[list.size - index]
    }

    @JvmStatic
    fun `getFromEnd`(list: List<*>, index: Int): Any? {
        // Same counting from the end, with 1 as the last element, for any List.
        return list[list.size - index]
    }

    fun concatLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun builderOf(prefix: String, value: Long, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun concatLongAndString(prefix: String, value: Long, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * The string template renders a null value as "null".
     */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = "$prefix$value"

    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    fun appendExceptionMessage(ex: GeneralSecurityException, builder: StringBuilder): String {
        builder.append(ex.message)
        return builder.toString()
    }

    /**
     * The element count is appended as decimal text, and the whole builder content is returned.
     */
    fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
        builder.append(sequence.size())
        return builder.toString()
    }

    fun newBuilderWithLong(prefix: String, value: Long, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun newBuilderFive(
        a: String,
        b: String,
        c: String,
        d: String,
        e: String,
    ): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    fun appendAndRegisterAlgorithm(
        builder: StringBuilder,
        identifier: ASN1ObjectIdentifier,
        provider: ConfigurableProvider,
        aliasName: String,
        classNameSuffix: String,
    ): StringBuilder {
        builder.append(identifier)
        provider.addAlgorithm(builder.toString(), aliasName)
        // Same registration as appendAndRegisterIdentifier; the returned builder starts empty and
        // then holds classNameSuffix.
        return StringBuilder().append(classNameSuffix)
    }

    fun registerAlgorithmBuilder(
        provider: ConfigurableProvider,
        aliasName: String,
        className: String,
        suffix: String,
    ): StringBuilder {
        // Registers className under the key aliasName, then starts a new builder with suffix for
        // the next key.
        provider.addAlgorithm(aliasName, className)
        return StringBuilder(suffix)
    }

    fun `unwrapResultException`(result: Throwable): Throwable? {
        // Wrapping in Result.failure and reading exceptionOrNull gives back result itself, so the
        // value returned here is not null.
        return Result.failure<Any?>(result).exceptionOrNull()
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun registerSingleInstance(
        definition: BeanDefinition<Any>,
        module: Module,
    ): org.koin.core.instance.SingleInstanceFactory<Any> {
        // The factory is built from the definition and then indexed in the module under the
        // definition's primary type, so Koin resolves that type to one shared instance; the
        // factory itself is returned.
        return SingleInstanceFactory<Any>(definition).also { module.indexPrimaryType(it) }
    }

    @JvmStatic
    fun logDebugInt(prefix: String, value: Int, tag: String) {
        GCLog.d(tag, StringBuilder(prefix).append(value).toString())
    }

    fun logInfoInteger(prefix: String, value: Int?, tag: String) {
        GCLog.i(tag, StringBuilder(prefix).append(value).toString())
    }

    fun logMarketErrorMessage(prefix: String, message: String?, tag: String) {
        MarketLog.e(tag, StringBuilder(prefix).append(message).toString())
    }

    fun addSphincsKeyConverter(provider: BouncyCastleProvider, identifier: ASN1ObjectIdentifier) {
        // Binds identifier to a new SPHINCS+ key factory so the provider can convert encoded keys
        // that carry that OID.
        provider.addKeyInfoConverter(
            identifier,
            SPHINCSPlusKeyFactorySpi()
        )
    }

    fun getOctetsAt(sequence: ASN1Sequence, index: Int): ByteArray {
        // Returns the octets as getOctets gives them, without the Arrays.clone done by
        // cloneOctetsAt.
        return ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets
    }

}
