/*
 * Encrypts and decrypts with AES, using the shared secret that EcdhKeyProvider derives as the key.
 * The stored XHttpContext is passed on each key lookup, so the provider can renew an expired key.
 * A null provider or null input yields null rather than an exception. reset clears the provider's
 * key, and sign returns an empty array.
 */
package com.hihonor.cloudclient.xhttp.ecdh;

import com.hihonor.cloudclient.xhttp.core.CryptData;
import com.hihonor.cloudclient.xhttp.core.IKeyProvider;
import com.hihonor.cloudclient.xhttp.core.ISecureAccess;
import com.hihonor.cloudclient.xhttp.core.XHttpContext;
import com.hihonor.cloudclient.xhttp.util.AesUtil;
import com.hihonor.cloudclient.xhttp.util.LogUtil;

public class EcdhAccess implements ISecureAccess
{
    private XHttpContext mHttpContext;

    private IKeyProvider ecdhKeyProvider = null;

    public EcdhAccess(XHttpContext iHttpContext)
    {
        mHttpContext = iHttpContext;
        // Takes the process-wide provider singleton, so every EcdhAccess shares one cached key.
        ecdhKeyProvider = EcdhKeyProvider.get();
    }

    @Override
    public byte[] decrypt(CryptData iCryptData)
    {
        if (ecdhKeyProvider == null)
        {
            LogUtil.e("ecdhKeyProvider is null when decrypt");
            return null;
        }
        if (iCryptData == null)
        {
            LogUtil.e("CryptData is null when decrypt");
            return null;
        }
        // The lookup may run a blocking network key exchange and returns null if that fails; the
        // null key is passed to AesUtil as it is.
        byte[] key = ecdhKeyProvider.getKey(mHttpContext);
        return AesUtil.decrypt(iCryptData.getIv(), key, iCryptData.getData());
    }

    @Override
    public CryptData encrypt(byte[] iPlainData)
    {
        if (ecdhKeyProvider == null)
        {
            LogUtil.e("ecdhKeyProvider is null when encrypt");
            return null;
        }
        return AesUtil.encrypt(ecdhKeyProvider.getKey(mHttpContext), iPlainData);
    }

    @Override
    public void reset()
    {
        if (ecdhKeyProvider == null)
        {
            return;
        }
        ecdhKeyProvider.reset();
    }

    @Override
    public byte[] sign(byte[] iData)
    {
        return new byte[0];
    }
}
