/*
 * Implements the ExoPlayer TrackSelector.InvalidationListener with an empty callback. It also
 * groups static helpers for filling maps, joining strings, logging at several levels, writing XML
 * and registering entries on a BouncyCastle provider. The helpers keep no fields and each acts
 * only on its arguments. Those that take a StringBuilder append to it, so text the caller put
 * there earlier appears in any string returned or value registered. A builder reused across
 * several helpers therefore carries all their accumulated text.
 */
package unnamed

import com.google.android.exoplayer2.trackselection.TrackSelector
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.xmlpull.v1.XmlSerializer
import android.view.View
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class LogRegistryHelper: TrackSelector.InvalidationListener {

    companion object {

        @JvmStatic
        fun putEntries(
            map: HashMap<String, Any?>,
            alertName: String,
            alertCount: Int?,
            totalAlertCount: Int,
            totalAlertCountName: String
        ) {
            // alertName is written before totalAlertCountName, so if the two keys are equal the
            // total wins. A null alertCount is stored as a null value; the key is not removed.
            map[alertName] = alertCount
            map[totalAlertCountName] = totalAlertCount
        }

        @JvmStatic
        fun logDebug(
            key: String,
            table: String?,
            tag: String
        ) {
            // The last parameter is the log tag and the first two form the message. A null table
            // prints as "null".
            GCLog.d(tag, "$key$table")
        }

        @JvmStatic
        fun log(
            param: String,
            reason: String?,
            tag: String
        ) {
            // Produces the same error-level line as logError below.
            GCLog.e(tag, "$param$reason")
        }

        @JvmStatic
        fun logError(
            param: String,
            reason: String?,
            tag: String
        ) {
            GCLog.e(tag, "$param$reason")
        }

        /**
         * A null temp counts as the four characters of "null": (null, 3) gives 7 and ("ab", 3)
         * gives 5. A very large sum wraps around as Int.
         */
        @JvmStatic
        fun lengthPlus(
            temp: String?,
            length: Int
        ): Int = temp.toString().length + length

        /**
         * A null value yields the prefix followed by "null".
         */
        @JvmStatic
        fun concat(prefix: String, value: Any?): String = "$prefix$value"

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String =
            "$first$second$third$fourth"

        /**
         * Example: with sb holding "n", (3, ":", 7, ";") returns "n3:7;". The returned string is
         * the full builder content.
         */
        @JvmStatic
        fun appendFiveParts(
            sb: StringBuilder,
            id: Int,
            sep1: String,
            node: Int,
            sep2: String
        ): String =
            sb.append(id).append(sep1).append(node).append(sep2).toString()

        @JvmStatic
        fun appendChar(sb: StringBuilder, head: String, tail: Char): String =
            sb.append(head).append(tail).toString()

        /**
         * getAndIncrement appends the value before the increment, so a counter at 5 appends "5"
         * and is left at 6. Concurrent callers each get a distinct number.
         */
        @JvmStatic
        fun appendNextId(nextId: AtomicInteger, sb: StringBuilder): String =
            sb.append(nextId.getAndIncrement()).toString()

        @JvmStatic
        fun newBuilderWithParts(
            id: String,
            node: Int,
            sep1: String,
            port: Int,
            sep2: String
        ): StringBuilder =
            StringBuilder(id).append(node).append(sep1).append(port).append(sep2)

        /**
         * The value registered is sb's whole content after the append. sb is not cleared, and the
         * returned builder is a separate, empty one.
         */
        @JvmStatic
        fun registerAlgorithmAndReset(
            sb: StringBuilder,
            mechanism: String,
            separator: String,
            provider: ConfigurableProvider,
            oid: String
        ): StringBuilder {
            sb.append(mechanism).append(separator)
            provider.addAlgorithm(oid, sb.toString())
            return StringBuilder()
        }

        /**
         * apply hands the new reference to Reflection.mutableProperty1 and then returns the
         * reference itself.
         */
        @JvmStatic
        fun createPropertyReference(
            receiver: Class<*>,
            name: String,
            signature: String,
            flags: Int
        ): MutablePropertyReference1Impl =
            MutablePropertyReference1Impl(receiver, name, signature, flags).apply {
                Reflection.mutableProperty1(this)
            }

        @JvmStatic
        fun buildSequence(
            vector: ASN1EncodableVector,
            parameters: DEROctetString,
            entry: ASN1EncodableVector
        ): DERSequence {
            vector.add(parameters)
            return DERSequence(entry)
        }

        /**
         * firstKey is written before secondKey, so the second value wins if the two keys match.
         */
        @JvmStatic
        fun putIntEntries(
            current: Int,
            map: HashMap<String, Any>,
            firstKey: String,
            second: Int,
            secondKey: String
        ) {
            map[firstKey] = current
            map[secondKey] = second
        }

        @JvmStatic
        fun setPressedTouchListener(view: View) {
            // A view holds a single touch listener, so this replaces any earlier one, with a new
            // AssemblyPressedOnTouchListener on each call.
            view.setOnTouchListener(AssemblyPressedOnTouchListener())
        }

        @JvmStatic
        fun setPageCodes(pageCode: ReportPageCode, args: ReportArgsHelper) {
            // The first and current page codes both get the same value from pageCode.
            args.first_page_code = pageCode.code
            args.current_page_code = pageCode.code
        }

        @JvmStatic
        fun logExceptionMessage(
            e: Exception,
            sb: StringBuilder,
            taskName: String
        ) {
            // A null exception message is appended as "null" before the builder's content goes to
            // MarketLog.
            sb.append(e.message)
            MarketLog.e(taskName, sb.toString())
        }

        @JvmStatic
        fun logInfoWithInts(
            tag: String,
            scheduleId: Int,
            separator: String,
            id: Int,
            sfxPath: String
        ) {
            // Example: ("id=", 4, "/", 9, tag) logs "id=4/9" under tag.
            GCLog.i(sfxPath, "$tag$scheduleId$separator$id")
        }

        @JvmStatic
        fun logInfoLong(tag: String, diff: Long, sfxPath: String) {
            GCLog.i(sfxPath, "$tag$diff")
        }

        @JvmStatic
        fun logInfoString(
            tag: String,
            wallAppName: String?,
            sfxPath: String
        ) {
            GCLog.i(sfxPath, "$tag$wallAppName")
        }

        @JvmStatic
        fun registerOidAlgorithm(
            first: String,
            second: String,
            provider: ConfigurableProvider,
            algorithm: String,
            oid: ASN1ObjectIdentifier
        ) {
            // Uses the addAlgorithm overload that takes an ASN1ObjectIdentifier. The value is
            // first and second joined with no separator.
            provider.addAlgorithm(algorithm, oid, "$first$second")
        }

        @JvmStatic
        fun logThrowableCompat(
            prefix: String,
            t: Throwable,
            compat: SystemCompatLog,
            tag: String
        ) {
            // String templating turns the Throwable into its toString, so the line holds the class
            // name and message but no stack trace.
            compat.e(tag, "$prefix$t")
        }

        @JvmStatic
        fun logErrorThrowable(prefix: String, t: Throwable, tag: String) {
            GCLog.e(tag, "$prefix$t")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeTextTag(
            text: String?,
            serializer: XmlSerializer,
            namespace: String,
            tag: String
        ) {
            // A start tag with the same namespace and name must already be open on serializer.
            // Null text is written as "null".
            serializer.text(text.toString())
            serializer.endTag(namespace, tag)
        }

        @JvmStatic
        fun logInfoBooleans(
            msg: String,
            arg: Boolean,
            separator: String,
            gesture: Boolean,
            sfxPath: String
        ) {
            // Both booleans are written as "true" or "false".
            GCLog.i(sfxPath, "$msg$arg$separator$gesture")
        }

        @JvmStatic
        fun appendFourParts(
            sb: StringBuilder,
            category: Int,
            sep1: String,
            devLoginInfo: String,
            sep2: String
        ) {
            sb.append(category).append(sep1).append(devLoginInfo).append(sep2)
        }

        @JvmStatic
        fun appendLongPart(
            sb: StringBuilder,
            packageName: String,
            egl: Long,
            deviceIdfa: String
        ) {
            // egl is written as decimal digits directly between packageName and deviceIdfa, with
            // no separators.
            sb.append(packageName).append(egl).append(deviceIdfa)
        }

        @JvmStatic
        fun appendAndRegisterAlgorithm(
            sb: StringBuilder,
            first: String,
            second: String,
            provider: ConfigurableProvider,
            algorithm: String
        ) {
            sb.append(first).append(second)
            // The value registered is sb's whole content after both appends.
            provider.addAlgorithm(algorithm, sb.toString())
        }

        @JvmStatic
        fun registerOidBuilder(
            sb: StringBuilder,
            oid: ASN1ObjectIdentifier,
            provider: ConfigurableProvider,
            keyInfoConverter: String
        ) {
            sb.append(oid)
            // Here the builder content, ending in the OID text, is the key and keyInfoConverter is
            // the value, the reverse of appendAndRegisterAlgorithm.
            provider.addAlgorithm(sb.toString(), keyInfoConverter)
        }
    }

    /**
     * Nothing happens on invalidation.
     */
    override fun onTrackSelectionsInvalidated() {
    }
}
