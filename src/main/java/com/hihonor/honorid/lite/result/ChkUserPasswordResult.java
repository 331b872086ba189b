/*
 * Result subclass carrying a public idToken string; toString prints only the token, not the
 * inherited status fields.
 */
package com.hihonor.honorid.lite.result;

public class ChkUserPasswordResult extends Result {

    public String idToken;

    @Override
    public final String toString()
    {
        return (new StringBuilder(
                "ChkUserPasswordResult{idToken='"))
                .append(idToken).append("'").append("}").toString();
    }
}
