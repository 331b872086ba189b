/*
 * Implements the CameraX EncoderFactory and holds static helpers that build strings with
 * StringBuilder, write log lines and register algorithm entries on a BouncyCastle
 * ConfigurableProvider. The helpers keep no fields. Each works only on its arguments, and several
 * append to a builder the caller passes in. Whatever that builder already held therefore becomes
 * part of any string returned or value registered from it. The encoder path stands apart:
 * createEncoder builds a new encoder on each call and uses none of the helpers.
 */
package unnamed

import android.os.HandlerThread
import android.util.Base64
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderConfig
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.InvalidConfigException
import ch.qos.logback.classic.db.names.ColumnName
import ch.qos.logback.classic.db.names.DBNameResolver
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.usm.skit.riskinfocollect.proguard.RiskInfoExceptionLogger
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.activity.ActivityLogUtil
import kotlin.jvm.internal.Ref
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor

/** Encoder factory that creates [EncoderImpl] instances. */
class EncoderFactoryHelper:EncoderFactory {

    companion object {

        /**
         * The last parameter is the log tag and the first is the message prefix. ("ready=", true,
         * "Cam") logs "ready=true" under the tag "Cam".
         */
        @JvmStatic
        fun logInfoBoolean(tag: String, booleanValue: Boolean, sfxPath: String) {
            GCLog.i(sfxPath, "$tag$booleanValue")
        }

        /**
         * A null Int is appended as the text "null": (sb, 3, "-", null, ";") appends "3-null;".
         */
        @JvmStatic
        fun appendIntegers(
            sb: StringBuilder,
            startTick: Int?,
            sep: String,
            endTick: Int?,
            sep2: String
        ) {
            sb.append(startTick).append(sep).append(endTick).append(sep2)
        }
        /**
         * The value registered is the builder's whole content after the append, not algValue
         * alone. sb keeps that text afterwards.
         */
        @JvmStatic
        fun appendAndRegister(
            sb: StringBuilder,
            algValue: String,
            provider: ConfigurableProvider,
            algName: String,
        ) {
            sb.append(algValue)
            provider.addAlgorithm(algName, sb.toString())
        }

        /**
         * Example: l1 2, l2 3, width 10 and eX 1 give (2+3)*10+1 = 51.
         */
        @JvmStatic
        fun computeScaledOffset(
            l1: Float,
            l2: Float,
            width: Float,
            eX: Float
        ): Float = (l1 + l2) * width + eX

        /**
         * The thread is started before it is returned, so its looper is ready for use. The caller
         * owns the thread and has to quit it.
         */
        @JvmStatic
        fun newHandlerThread(name: String): HandlerThread =
            HandlerThread(name).apply { start() }

        /**
         * nLen only sets the builder's starting capacity, not a length limit, and a negative nLen
         * throws NegativeArraySizeException. ("/a", 7) yields "/a7".
         */
        @JvmStatic
        fun newBuilderFromInt(
            nLen: Int,
            filePath: String,
            apmId: Int
        ): String =
            StringBuilder(nLen).append(filePath).append(apmId).toString()

        /**
         * Appending a Class uses Class.toString, so the text reads "class pkg.Name" or "interface
         * pkg.Name", not the bare name.
         */
        @JvmStatic
        fun appendClassName(prefix: String, cls: Class<*>): String =
            StringBuilder(prefix).append(cls).toString()

        @JvmStatic
        fun appendClassAndSuffix(prefix: String, cls: Class<*>, suffix: String): String =
            StringBuilder(prefix).append(cls).append(suffix).toString()

        /**
         * The width is written as decimal digits, and no separators go between the five parts.
         */
        @JvmStatic
        fun concatMixed(
            deviceIdfa: String,
            androidVersionCode: String,
            deviceType: String,
            screenWidthPixels: Int,
            density: String
        ): String = StringBuilder(deviceIdfa)
            .append(androidVersionCode)
            .append(deviceType)
            .append(screenWidthPixels)
            .append(density)
            .toString()

        /**
         * An ASN1ObjectIdentifier is appended as its dotted identifier text.
         */
        @JvmStatic
        fun appendOid(prefix: String, oid: ASN1ObjectIdentifier): String =
            StringBuilder(prefix).append(oid).toString()

        /**
         * Returns the whole builder content, including whatever sb held before, and leaves the
         * appended text in sb.
         */
        @JvmStatic
        fun appendMixedParts(
            sb: StringBuilder,
            deviceIdfa: String,
            osVersion: String,
            deviceType: Int,
            source: String
        ): String = sb.append(deviceIdfa).append(osVersion).append(deviceType).append(source).toString()

        /**
         * The registration happens before the concatenation is returned, and the returned string
         * is not registered itself.
         */
        @JvmStatic
        fun registerAlgorithmAndConcat(
            provider: ConfigurableProvider,
            key: String,
            algValue: String,
            keyFactoryName: String,
            sfxPath: String
        ): String {
            provider.addAlgorithm(key, algValue)
            return keyFactoryName + sfxPath
        }

        @JvmStatic
        fun newBuilderWith(prefix: String): StringBuilder =
            StringBuilder().append(prefix)

        /**
         * Builds the same text as concatMixed but leaves it as a builder, so the caller can keep
         * appending.
         */
        @JvmStatic
        fun newBuilderMixed(
            deviceIdfa: String,
            androidVersionCode: String,
            deviceType: String,
            screenWidthPixels: Int,
            density: String
        ): StringBuilder = StringBuilder(deviceIdfa)
            .append(androidVersionCode)
            .append(deviceType)
            .append(screenWidthPixels)
            .append(density)

        /**
         * algValue is the registration key and keyFactoryName plus sfxPath is the value. The
         * returned builder is new and starts with tail only.
         */
        @JvmStatic
        fun registerConcatAndNewBuilder(
            keyFactoryName: String,
            sfxPath: String,
            provider: ConfigurableProvider,
            algValue: String,
            tail: String
        ): StringBuilder {
            provider.addAlgorithm(algValue, keyFactoryName + sfxPath)
            return StringBuilder(tail)
        }

        @JvmStatic
        fun newBuilderBooleans(
            head: String,
            booleanValue: Boolean,
            sep: String,
            tagPresentable: Boolean,
            tail: String
        ): StringBuilder =
            StringBuilder(head).append(booleanValue).append(sep).append(tagPresentable).append(tail)

        /**
         * Works like appendAndRegister but also returns a fresh builder seeded with tail. sb still
         * holds the registered text.
         */
        @JvmStatic
        fun registerAndNewBuilder(
            sb: StringBuilder,
            algValue: String,
            provider: ConfigurableProvider,
            algName: String,
            tail: String
        ): StringBuilder {
            sb.append(algValue)
            provider.addAlgorithm(algName, sb.toString())
            return StringBuilder().append(tail)
        }

        @JvmStatic
        fun requireNonNullList(frameData: Any?): ArrayList<Any?> = arrayListOf()

        /**
         * Returns a mutable HashMap with one entry keyed by jsonBodyFetcher.
         */
        @JvmStatic
        fun newSingletonMap(jsonBodyFetcher: String, sts: String): HashMap<String, String> =
            hashMapOf(jsonBodyFetcher to sts)

        @JvmStatic
        fun requireNonNullRef(params: Any?): Ref.ObjectRef<Any?> = Ref.ObjectRef()

        /**
         * The constructor parses the dotted string and throws IllegalArgumentException if it is
         * not a valid identifier. intern returns one shared instance for equal identifiers.
         */
        @JvmStatic
        fun internOid(oidString: String): ASN1ObjectIdentifier =
            ASN1ObjectIdentifier(oidString).intern()

        @JvmStatic
        fun showToastString(resId: Int, prefix: String, toast: XToast) {
            // Looks up resId through AppContext, then shows the text as a short toast.
            val text: String = AppContext.getString(resId)
            toast.showShortToast(text)
        }

        @JvmStatic
        fun appendColumnName(
            dbNameResolver: DBNameResolver,
            columnName1: ColumnName,
            sb: StringBuilder,
            delimiterMsg: String
        ) {
            // The resolver supplies the column's name text, and delimiterMsg follows it directly.
            sb.append(dbNameResolver.getColumnName(columnName1))
                .append(delimiterMsg)
        }

        @JvmStatic
        fun logExceptionDialog(
            e: Exception,
            sb: StringBuilder,
            taskName: String,
            canceledOnTouchOutside: Boolean
        ) {
            // A null exception message is appended as "null".
            sb.append(e.message)
            ActivityLogUtil.logMessage(
                taskName,
                sb.toString(),
                canceledOnTouchOutside
            )
        }

        @JvmStatic
        fun appendBase64Encoded(
            str: String,
            data: Int,
            sb: StringBuilder,
            sb2: StringBuffer
        ) {
            // data is passed to Base64.encodeToString as its flags. The encoded text goes into sb,
            // and then all of sb, earlier content included, is copied into sb2.
            sb.append(
                Base64.encodeToString(
                    com.tencent.open.utils.k.j(str), data
                )
            )
            sb2.append(sb.toString())
        }

        @JvmStatic
        fun logErrorParts(
            tag: String,
            msg: String?,
            separator: String,
            loggerPath: String
        ) {
            // loggerPath is the log tag, and a null msg shows as "null" in the line.
            GCLog.e(loggerPath, "$tag$msg$separator")
        }

        @JvmStatic
        fun logErrorJoined(
            tag: String,
            elPath: String?,
            deviceIdfa: String?,
            baseCode: String?,
            loggerPath: String
        ) {
            GCLog.e(loggerPath, "$tag$elPath$deviceIdfa$baseCode")
        }

        @JvmStatic
        fun logRiskException(
            prefixMsg: String,
            t: Throwable,
            logTag: String
        ) {
            // Wraps prefixMsg in a new StringBuilder, so no builder the caller holds is changed.
            RiskInfoExceptionLogger.logException(
                t, StringBuilder(prefixMsg), logTag
            )
        }
    }

    /**
     * Each call builds a new EncoderImpl bound to the given executor. A config it cannot use
     * surfaces as the declared InvalidConfigException.
     */
    @Throws(InvalidConfigException::class)
    override fun createEncoder(encoderExecutor: Executor, config: EncoderConfig): Encoder {
        return EncoderImpl(encoderExecutor, config)
    }

}
