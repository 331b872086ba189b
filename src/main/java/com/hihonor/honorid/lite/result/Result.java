/*
 * Base type for the results passed to ResultCallback: a numeric status, a message and a success
 * flag, all public and written directly by producers such as SignInActivity's handler.
 */
package com.hihonor.honorid.lite.result;

public abstract class Result
{
    public int statusCode;
    public String statusMessage;
    public boolean successFlag;

    /**
     * A fresh instance prints statusCode=0, successFlag=false and statusMessage='null'.
     */
    public String toString()
    {
        return (new StringBuilder(
                "Result{statusCode=")).append(statusCode).append(
                ", successFlag=").append(successFlag).append(
                ", statusMessage='").append(statusMessage).append(
                "'").append("}").toString();
    }
}
