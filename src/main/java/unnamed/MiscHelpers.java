/*
 * Gathers small static helpers that build strings, send them to loggers and fill maps, serializers
 * or camera surface combinations. Many string helpers append to a StringBuilder the caller owns,
 * so the added text stays in that builder after the call, and some also return the builder's full
 * contents. The helpers keep no state of their own, and none depends on another being called
 * first.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.com_utils.utils.ColorUtils;
import com.hihonor.hianalytics.hnha.HiAnalyticsLogger;
import com.hihonor.hianalytics.util.SystemUtils;
import com.hihonor.hianalytics.util.TimeFormatUtil;
import com.hihonor.intelligent.util.AccessUrlUtil;
import com.networkbench.agent.impl.logging.h;

import java.io.IOException;
import java.util.HashMap;


import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import org.xmlpull.v1.XmlSerializer;

/** Shared helpers for string building, logging and small computations. */
public final class MiscHelpers {

    /**
     * The message goes after whatever the builder already holds, so the caller's prefix comes
     * first. A null message appends the text null. The whole builder is then passed to h.j.
     */
    public static void logThrowableMessage(Throwable e, StringBuilder stringBuilder) {
        stringBuilder.append(e.getMessage());
        h.j(stringBuilder.toString());
    }

    /**
     * Works the same way as logThrowableMessage, but the built text goes to the given logger's d
     * method.
     */
    public static void logThrowableMessageTo(Throwable e, StringBuilder stringBuilder, com.networkbench.agent.impl.logging.e logger) {
        stringBuilder.append(e.getMessage());
        logger.d(stringBuilder.toString());
    }

    /**
     * Appends the output of SystemUtils.getDesensitizedException instead of the raw message, then
     * logs the whole builder under componentName.
     */
    public static void logDesensitizedException(Throwable e, StringBuilder stringBuilder, String componentName) {
        stringBuilder.append(SystemUtils.getDesensitizedException(e));
        HiAnalyticsLogger.log(componentName, stringBuilder.toString());
    }

    /**
     * angle is in radians. Example: angle = π/2, scale = 2, offset = 1 gives 1 × 2 + 1 = 3.
     */
    public static double sineScaleOffset(double angle, double scale, double offset) {
        return Math.sin(angle) * scale + offset;
    }

    /**
     * Multiplication runs before the two additions, and it is all int arithmetic that wraps on
     * overflow. Example: value 3, factor 4, first 1 and second 2 give 12 + 1 + 2 = 15.
     */
    public static int multiplyAndAdd(int value, int factor, int first, int second) {
        return value * factor + first + second;
    }

    /**
     * The argument order differs from the wrapped call: colorUtils is the receiver, and color and
     * alpha are passed on in that order.
     */
    public static Integer setAlphaComponent(int color, ColorUtils colorUtils, float alpha) {
        return colorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Mutates the passed builder and returns its whole text, not just the message. A null message
     * adds the text null.
     */
    public static String appendIoExceptionMessage(IOException exceptionLog, StringBuilder stringBuilder) {
        stringBuilder.append(exceptionLog.getMessage());
        return stringBuilder.toString();
    }

    public static String appendIllegalArgumentMessage(IllegalArgumentException exceptionLog, StringBuilder stringBuilder) {
        stringBuilder.append(exceptionLog.getMessage());
        return stringBuilder.toString();
    }

    /**
     * Example: prefix size=, first 3, separator x and second 4 give size=3x4.
     */
    public static String concatTwoInts(String prefix, int first, String separator, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * The exception is appended through its toString, which for a Throwable is its class name,
     * followed by a colon and its message when that message is non-null.
     */
    public static String concatException(String prefix, Exception suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * The float is written by Float.toString rules, so 1.5f adds 1.5 and 2f adds 2.0 before
     * second.
     */
    public static String appendFloatAndString(StringBuilder stringBuilder, float first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    /**
     * AccessUrlUtil.getAccessUrl is read on every call. Its result goes after any text already in
     * the builder and before second.
     */
    public static String appendAccessUrl(StringBuilder stringBuilder, String second) {
        stringBuilder.append(AccessUrlUtil.getAccessUrl());
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public static String appendDesensitizedException(Throwable exceptionLog, StringBuilder stringBuilder) {
        stringBuilder.append(SystemUtils.getDesensitizedException(exceptionLog));
        return stringBuilder.toString();
    }

    public static String appendTagNo(ASN1TaggedObject aSN1TaggedObject, StringBuilder stringBuilder) {
        stringBuilder.append(aSN1TaggedObject.getTagNo());
        return stringBuilder.toString();
    }

    /**
     * Returns the root scope of the component's Koin instance, not a scope tied to the component
     * itself.
     */
    public static Scope getKoinScope(KoinComponent component) {
        return component.getKoin().getScopeRegistry().getRootScope();
    }

    /**
     * Color.rgb packs the three channels with full alpha, so 255, 0, 0 stores 0xFFFF0000. An
     * existing entry under the same key is replaced.
     */
    public static void putRgbColor(int red, int green, int blue, HashMap hashmap, String key) {
        hashmap.put(key, Integer.valueOf(Color.rgb(red, green, blue)));
    }

    /**
     * The parameters are built before the put, so if the constructor throws, the map is left
     * unchanged.
     */
    public static void putXmssMtParameters(int height, int layers, ASN1ObjectIdentifier treeDigest, HashMap hashmap, Integer key) {
        hashmap.put(key, new XMSSMTParameters(height, layers, treeDigest));
    }

    /**
     * The value is written as decimal text and then the element is closed. The caller must already
     * have opened a start tag with the same namespace and name on this serializer.
     */
    public static void writeTextAndEndTag(int value, XmlSerializer xml, String namespace, String name) throws IOException {
        xml.text(String.valueOf(value));
        xml.endTag(namespace, name);
    }

    public static void appendFormattedTime(long timestampMs, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(TimeFormatUtil.format(timestampMs));
        stringBuilder.append(suffix);
    }

    /**
     * Adds two configs, first the one built from configType and configSize, then the one from
     * configType2 and configSize2.
     */
    public static void addSurfaceConfigs(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination surfaceCombination, SurfaceConfig.ConfigType configType2, SurfaceConfig.ConfigSize configSize2) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType2, configSize2));
    }

    public static void logExceptionMessage(Exception e, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(e.getMessage());
        Log.e(tag, stringBuilder.toString());
    }

    public static void logInfoWithInt(String prefix, int value, String tag) {
        GCLog.i(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Text order is prefix, value, middle, suffix. The tag comes last in the parameters but first
     * in the GCLog.e call.
     */
    public static void logErrorWithInt(String prefix, int value, String middle, String suffix, String tag) {
        GCLog.e(tag, new StringBuilder(prefix).append(value).append(middle).append(suffix).toString());
    }

    public static void logErrorConcat(String prefix, String suffix) {
        GCLog.e(new StringBuilder(prefix).append(suffix).toString());
    }

    public static void logErrorConcatTo(String prefix, String suffix, com.networkbench.agent.impl.logging.e logger) {
        logger.e(new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Writes through the media3 Log class, not the android.util.Log that logExceptionMessage uses.
     */
    public static void logWarningConcat(String prefix, String suffix, String tag) {
        androidx.media3.common.util.Log.w(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * StringBuffer locks each append separately, so another thread using the same buffer may
     * insert text between the four parts.
     */
    public static void appendFourStrings(StringBuffer buffer, String first, String second, String third, String fourth) {
        buffer.append(first);
        buffer.append(second);
        buffer.append(third);
        buffer.append(fourth);
    }

    public static void appendStringsAndInt(StringBuilder stringBuilder, String first, String second, int number, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(number);
        stringBuilder.append(third);
    }
}
