/*
 * Works out the device's delivery country on a background task and caches the first answer it can
 * trust on the instance. The lookup tries three sources in order: the default locale's country,
 * then the ro.product.locale.region property, then, only when that property is empty, the
 * ro.product.locale property. If any of them points to China it returns CN with a flag naming the
 * source. Otherwise it asks the store through the invoker given to setStoreInvoker, sending the
 * properties, the default locale, the network MCC/MNC and a fixed version. Each kind of failure
 * maps to its own Region flag. Failures are not cached, so a later call tries again.
 */
package com.hihonor.appgallery.devicekit.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.hihonor.appgallery.base.os.HnSystemProperties;
import com.hihonor.appgallery.base.sim.HnSim;
import com.hihonor.appgallery.devicekit.DeviceKitLog;
import com.hihonor.appgallery.devicekit.api.IDeliveryRegion;
import com.hihonor.appgallery.devicekit.api.IInvokerParams;
import com.hihonor.appgallery.devicekit.api.IStoreInvoker;
import com.hihonor.appgallery.devicekit.api.InvokerResult;
import com.hihonor.appgallery.devicekit.api.Region;
import com.hihonor.hmf.annotation.ApiDefine;
import com.hihonor.hmf.tasks.Task;
import com.hihonor.hmf.tasks.Tasks;
import com.hihonor.secure.android.common.util.SafeString;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

@ApiDefine(uri = IDeliveryRegion.class)
public class DeliveryRegion implements IDeliveryRegion {
    private static final String TAG = "DeliveryRegion";
    /**
     * Fallbacks used by getSettingsLocale when the default locale, or one of its parts, is missing
     * or empty.
     */
    private static final String DEFAULT_COUNTRY = "US";
    private static final String DEFAULT_LANGUAGE = "en";
    private static final String DEFAULT_SCRIPT = "";

    /**
     * Sent as the version parameter of every store request.
     */
    private static final String VERSION = "9.0.1";

    private static final String COUNTRY_CN = "CN";
    /**
     * Set only by the China checks and by a STORE_OK answer; once set, every later lookup returns
     * it without reading the locale, the properties or the network.
     */
    private Region mCacheRegion;

    /**
     * Null until setStoreInvoker is called; while null, every store lookup ends with NULL_INVOKER.
     */
    private IStoreInvoker mInvoker;

    /**
     * Returns true only when the connectivity service exists and reports a connected active
     * network. A SecurityException from getActiveNetworkInfo is swallowed, which leaves
     * networkInfo null, so the method returns false.
     */
    private static boolean hasActiveNetwork(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        NetworkInfo networkInfo = null;
        try {
            networkInfo = connMgr.getActiveNetworkInfo();
        } catch (SecurityException e) {
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    private static String toNonNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Locale.US keeps the result independent of the device language, since some default locales
     * change how letters are upper-cased.
     */
    private static String toUpperCase(String str) {
        return str == null ? "" : str.toUpperCase(Locale.US);
    }

    /**
     * Case-insensitive, so "cn" also counts; a null argument gives false.
     */
    private static boolean isChina(String country) {
        return COUNTRY_CN.equalsIgnoreCase(country);
    }

    /**
     * Empty string when the default locale has no country, so callers never see null.
     */
    private static String getSettingsCountry() {
        Locale locale = Locale.getDefault();
        return locale != null ? toNonNull(locale.getCountry()) : "";
    }

    private static String getRegion() {
        return toNonNull(HnSystemProperties.get("ro.product.locale.region", ""));
    }

    private static String getLocale() {
        return toNonNull(HnSystemProperties.get("ro.product.locale", ""));
    }

    /**
     * Takes the country part of a locale string: it finds the last '-', falls back to the last
     * '_', and passes the index just past that separator to SafeString.substring. For "en-US" the
     * index is 3. A string with neither separator, including "", is returned as it is. The
     * argument must not be null.
     */
    private static String getRegion(String locale) {
        int contain = locale.lastIndexOf("-");
        if (contain == -1) {
            contain = locale.lastIndexOf("_");
        }
        if (contain != -1) {
            contain = contain + 1;
            locale = SafeString.substring(locale, contain);
        }
        return locale;
    }

    /**
     * Fills in a null locale, or any empty part of it, from the defaults, so language and country
     * are never empty. For example, zh/Hans/CN gives "zh_Hans_CN", and fr with no script and no
     * country gives "fr_US".
     */
    private static String getSettingsLocale(Locale locale) {
        String language;
        String script;
        String country;

        if (locale != null) {
            language = locale.getLanguage();
            script = locale.getScript();
            country = locale.getCountry();
        } else {
            language = DEFAULT_LANGUAGE;
            script = DEFAULT_SCRIPT;
            country = DEFAULT_COUNTRY;
        }

        if (TextUtils.isEmpty(language)) {
            language = DEFAULT_LANGUAGE;
        }

        if (TextUtils.isEmpty(script)) {
            script = DEFAULT_SCRIPT;
        }

        if (TextUtils.isEmpty(country)) {
            country = DEFAULT_COUNTRY;
        }

        return assembleICULocale(language, script, country);
    }

    /**
     * Returns the language alone if the language or the country is empty, and inserts the script
     * only when it is non-empty. For example, ("en", "", "GB") gives "en_GB".
     */
    private static String assembleICULocale(String language, String script, String country) {
        if (TextUtils.isEmpty(language)
                || TextUtils.isEmpty(country)) {
            return language;
        }

        if (!TextUtils.isEmpty(script)) {
            return language + "_" + script + "_" + country;
        }

        return language + "_" + country;
    }

    /**
     * Checks the user's own locale setting first, so a CN setting wins without reading any system
     * property. All three China results are cached.
     */
    private Region getDeliveryRegionImpl(Context context) {
        // return the cached region, if any.
        if (mCacheRegion != null) {
            return mCacheRegion;
        }

        // check if in china.
        String settingsCountry = getSettingsCountry();
        if (isChina(settingsCountry)) {
            mCacheRegion = new Region(COUNTRY_CN, Region.SETTINGS_COUNTRY);
            return mCacheRegion;
        }

        String country = getRegion();
        if (isChina(country)) {
            mCacheRegion = new Region(COUNTRY_CN, Region.LOCALE_REGION);
            return mCacheRegion;
        }
        // The ro.product.locale fallback runs only when the region property is empty, so a
        // non-empty region that is not CN goes straight to the store. The test is a substring
        // match on the upper-cased value, so any locale containing CN, such as "zh_CN", matches.
        if (TextUtils.isEmpty(country)) {
            String locale = toUpperCase(getLocale());
            if (locale.contains(COUNTRY_CN)) {
                mCacheRegion = new Region(COUNTRY_CN, Region.LOCALE_COUNTRY);
                return mCacheRegion;
            }
        }

        // get region from store.
        return getRegionFromStore(context);
    }

    /**
     * Checks that an invoker is set and that the network is up before building any parameters.
     * Neither failure is cached.
     */
    private Region getRegionFromStore(Context context) {
        if (mInvoker == null) {
            return new Region("", Region.NULL_INVOKER);
        }
        if (!hasActiveNetwork(context)) {
            return new Region("", Region.NO_NETWORK);
        }
        String deliverCountry = getRegion();
        // When the region property is empty, the country is cut from ro.product.locale instead; if
        // that value has no separator, the whole value is sent, and it may be empty.
        if (TextUtils.isEmpty(deliverCountry)) {
            deliverCountry = getRegion(getLocale());
        }

        String locale = getSettingsLocale(Locale.getDefault());
        // The request timestamp is taken when the Builder creates its InvokerParams, just before
        // the call.
        return getRegionFromStore(new InvokerParams.Builder()
                .setDeliverCountry(deliverCountry)
                .setLocale(locale)
                .setMcc(HnSim.getNetworkMcc())
                .setMnc(HnSim.getNetworkMnc())
                .setVersion(VERSION)
                .build());
    }

    /**
     * Any exception thrown by the invoker, or while parsing, gives EXCEPTION_INVOKER.
     * parseResponse itself turns a null response or malformed JSON into null, which gives
     * NULL_RESULT here.
     */
    private Region getRegionFromStore(IInvokerParams params) {
        InvokerResult result;
        try {
            String response = mInvoker.invoker(params);
            result = parseResponse(response);
        } catch (Exception e) {
            // if exception happens in invoker.
            DeviceKitLog.LOG.e(TAG, "Exception when calling 'invoker'.");
            return new Region("", Region.EXCEPTION_INVOKER);
        }

        if (result == null) {
            DeviceKitLog.LOG.e(TAG, "Null-result when calling 'invoker'.");
            return new Region("", Region.NULL_RESULT);
        }

        DeviceKitLog.LOG.i(TAG, "Response of 'client.https.getDeliverCountry'"
                + ", rtnCode: " + result.getRtnCode()
                + ", : " + result.getDeliverCountry());
        // A non-zero code or an empty country gives STORE_FAILURE, which is not cached, so the
        // store is asked again on the next call.
        if (result.getRtnCode() != InvokerResult.RTNCODE_OK
                || TextUtils.isEmpty(result.getDeliverCountry())) {
            return new Region("", Region.STORE_FAILURE);
        }
        // The Region constructor upper-cases the country, so a store answer of "de" is cached as
        // "DE".
        mCacheRegion = new Region(result.getDeliverCountry(), Region.STORE_OK);
        return mCacheRegion;
    }

    /**
     * rtnCode is required: getInt throws JSONException when it is missing or not numeric, and that
     * yields null. deliverCountry is optional, and optString gives "" when it is absent. For
     * example, {"rtnCode":0,"deliverCountry":"de"} gives InvokerResult(0, "de").
     */
    private InvokerResult parseResponse(String response) {
        if (response == null) {
            return null;
        }

        int rtnCode;
        String deliverCountry;
        try {
            JSONObject object = new JSONObject(response);
            rtnCode = object.getInt("rtnCode");
            deliverCountry = object.optString("deliverCountry");
            return new InvokerResult(rtnCode, deliverCountry);
        } catch (JSONException e) {
            DeviceKitLog.LOG.e(TAG, "JSONException when parsing response.");
            return null;
        }
    }

    /**
     * A null context is rejected at once on the caller's thread, before any background work
     * starts. Failures during the lookup come back as Region flags in the task result, not as task
     * errors.
     */
    @Override
    public Task<Region> getDeliveryRegion(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null.");
        }
        return Tasks.callInBackground(new Callable<Region>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Region call() {
                // The pre/suf instrumentation hooks wrap the lookup and its log line.
                NBSRunnableInstrumentation.preRunMethod(this);
                Region region = getDeliveryRegionImpl(context);
                DeviceKitLog.LOG.i(TAG, "Delivery region"
                        + ", flag: " + region.getFlag()
                        + ", region: " + region.getCountry());
                NBSRunnableInstrumentation.sufRunMethod(this);
                return region;
            }
        });
    }

    /**
     * Rejecting null means that once an invoker is set, mInvoker stays non-null. Replacing it does
     * not clear a region that is already cached.
     */
    @Override
    public void setStoreInvoker(IStoreInvoker invoker) {
        if (invoker == null) {
            throw new NullPointerException("invoker must not be null.");
        }

        this.mInvoker = invoker;
    }
}
