/*
 * Result subclass carrying the sign-in outcome: an authorization code, a security level and a
 * region code, which SignInActivity's handler fills on success before passing the result to the
 * configured callback.
 */
package com.hihonor.honorid.lite.result;

public class SignInResult extends Result
{
    private String authCode;
    private String securityLevel;
    /**
     * Has a setter but no getter in this class; only toString exposes it.
     */
    private String regionCode;

    public final String getAuthCode()
    {
        return authCode;
    }

    public final String getSecurityLevel()
    {
        return securityLevel;
    }

    public final void setAuthCode(String authCodeValue)
    {
        authCode = authCodeValue;
    }

    public final void setRegionCode(String regionCodeValue)
    {
        regionCode = regionCodeValue;
    }

    public final void setSecurityLevel(String secLevelStr)
    {
        securityLevel = secLevelStr;
    }

    /**
     * Prints the three sign-in fields only; the inherited status fields are left out.
     */
    public final String toString()
    {
        return (new StringBuilder(
                "SignInResult{authCode='")).append(authCode)
                .append("', regionCode='").append(regionCode)
                .append("'").append(", securityLevel='").append(securityLevel)
                .append("'").append("}").toString();
    }
}
