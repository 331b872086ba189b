/*
 * Encrypts each outgoing request body through an ISecureAccess and decrypts the reply before it
 * reaches the caller. intercept reads the plain body, encryptRequest wraps the cipher text and IV
 * into a JSON envelope, and the chain sends it. The reply's data.encryptedData field is then split
 * into IV and cipher text for decryptResponse. When refreshEnable is set and the server answers
 * with one of the refresh codes, the secure access is reset and the original request is encrypted
 * and sent once more. Code 599 surfaces as NoServerException; any other parse or decrypt failure
 * returns the raw reply text.
 */
package com.hihonor.cloudclient.xhttp.intercepts;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.hihonor.cloudclient.xhttp.core.CryptData;
import com.hihonor.cloudclient.xhttp.core.ISecureAccess;
import com.hihonor.cloudclient.xhttp.exception.NoServerException;
import com.hihonor.cloudclient.xhttp.util.Base64Util;
import com.hihonor.cloudclient.xhttp.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// 加解密的Request和Response拦截器
public class CryptIntercept extends BaseIntercept {
    private final String TAG = "CryptIntercept";

    private final ISecureAccess mSecureAccess;

    /**
     * Allows one retry after a reset; the retried reply is not checked for the refresh codes
     * again.
     */
    private final boolean refreshEnable;

    /**
     * When true, bodies are logged both before and after encryption and decryption.
     */
    private final boolean isLogDebug;

    public CryptIntercept(ISecureAccess secureAccess, boolean refreshEnable, boolean isLogDebug) {
        this.mSecureAccess = secureAccess;
        this.refreshEnable = refreshEnable;
        this.isLogDebug = isLogDebug;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private byte[] decryptResponse(ISecureAccess iSecureAccess, String responseStr) {
        if (TextUtils.isEmpty(responseStr)) {
            LogUtil.e("responseStr is null when decrypt response");
            return null;
        }
        // Expects "iv:cipher". The IV part is Base64-decoded, while the second part is handed over
        // as the bytes of its text, not decoded here. Anything after a second colon is ignored.
        String[] split = responseStr.split(":");
        if (split == null || split.length < 2) {
            return null;
        }
        String iVValue = split[0];
        String encryptedData = split[1];
        CryptData keyData = new CryptData();
        keyData.setIv(Base64Util.decode(iVValue));
        keyData.setData(encryptedData.getBytes());
        return iSecureAccess.decrypt(keyData);
    }

    /**
     * 加密请求数据, 请求体格式为 {"decryptData": "iv:密文"}
     *
     * @param originReq 原始Request
     * @return 加密后的Request
     */
    private Request encryptRequest(Request originReq) throws IOException {
        // A null or empty body fails the call with IOException instead of letting the request go
        // out unencrypted.
        String origJson = getReqContent(originReq);
        if (TextUtils.isEmpty(origJson)) {
            LogUtil.e("jsonStr of getReqContent is empty");
            throw new IOException("encryptRequest Fail,origin Json data is Empty");
        }
        if (isLogDebug) {
            LogUtil.i("body before encrypt: " + origJson);
        }
        byte[] origData = origJson.getBytes();
        // 组件依赖的数据:密文+iv
        CryptData encryData = mSecureAccess.encrypt(origData);
        if (encryData == null) {
            LogUtil.e("encrytData is empty!");
            throw new IOException("encryptRequest encryData Fail");
        }
        byte[] iv = encryData.getIv();
        byte[] encrypted = encryData.getData();
        String ivStr = Base64Util.adrEncode(iv);
        String encryptStr = Base64Util.adrEncode(encrypted);
        // Both parts use Base64Util.adrEncode and are joined by a colon, e.g. "IVB64:CIPHERB64".
        String data = ivStr + ":" + encryptStr;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("decryptData", data);
        } catch (JSONException e) {
            LogUtil.e("putJson Err when encrypt request");
        }
        String jsonStr = jsonObject.toString().replaceAll("\\\\", ""); // 去掉JSONObject转义产生的反斜杠

        // request body
        RequestBody encryBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonStr);
        // The new body is always sent with POST, whatever method the original request used.
        return originReq.newBuilder().post(encryBody).build();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originReq = chain.request();
        // Without a secure access, the request goes out as it is and the reply is returned
        // unchanged.
        if (mSecureAccess == null) {
            LogUtil.i("mSecureAccess in CryptIntercept is null");
            return chain.proceed(originReq);
        }
        Request encryptedRequest = encryptRequest(originReq);
        Response oriResponse = chain.proceed(encryptedRequest);
        // string() consumes the body, so every later path must rebuild a response from oriContent.
        String oriContent = oriResponse.body().string();
        if (isLogDebug) {
            LogUtil.i("response before decrypted: " + oriContent);
        }
        try {
            JSONObject oriJsonRes = new JSONObject(oriContent);
            // getString throws if code or msg is missing, which lands in the catch and returns the
            // raw reply.
            String code = oriJsonRes.getString("code");
            String msg = oriJsonRes.getString("msg");
            LogUtil.i("response code of CryptIntercept: " + (TextUtils.isEmpty(code) ? "empty" : code));
            if (refreshEnable && ("9005".equalsIgnoreCase(code) || "9903".equalsIgnoreCase(code))) { // 这两个码需要重新协商秘钥
                LogUtil.i("[CryptIntercept] response is " + code + ",try to refresh key");
                mSecureAccess.reset();

                // The retry encrypts originReq, not the already encrypted request, so the body is
                // not wrapped twice.
                Request encryptReq2nd = encryptRequest(originReq);
                oriResponse = chain.proceed(encryptReq2nd);
                oriContent = oriResponse.body().string();
                if (isLogDebug) {
                    LogUtil.i("new response of 9005: " + oriContent);
                }
                oriJsonRes = new JSONObject(oriContent);
                // On the retried reply, optString yields empty strings instead of throwing when
                // these fields are absent.
                code = oriJsonRes.optString("code");
                msg = oriJsonRes.optString("msg");
            }

            if ("599".equalsIgnoreCase(code)) {
                throw new NoServerException(msg);
            }
            // optJSONObject returns null when data is absent, so this chained call throws and the
            // catch returns the raw reply.
            String encryptedContent = oriJsonRes.optJSONObject("data").optString("encryptedData");

            byte[] decryptedByte = decryptResponse(mSecureAccess, encryptedContent);

            if (isLogDebug) {
                if (decryptedByte == null) {
                    LogUtil.i("response after decrypted is null!");
                } else {
                    LogUtil.i("response after decrypted: " + new String(decryptedByte));
                }
            }
            // The decrypted text replaces the body, while status and headers come from the last
            // reply received.
            return rebuildResponse(oriResponse, new String(decryptedByte));
        } catch (Exception e) {
            LogUtil.e("response Parse Err");
            // NoServerException is rethrown to the caller; every other failure falls back to the
            // unmodified reply text.
            if (e instanceof NoServerException) {
                throw (NoServerException) e;
            }
            return rebuildResponse(oriResponse, oriContent);
        }
    }
}
