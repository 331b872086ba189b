/*
 * Holds an install outcome code and message; the secondary code stays 0 with the two-argument
 * constructor.
 */
package com.hihonor.cloudservice.distribute.pm.install.bean;

public class InstallResult {
    public int code;
    public String message;
    public int secondCode;

    public InstallResult(int code, int secondCode, String message) {
        this.code=code;
        this.secondCode=secondCode;
        this.message=message;
    }

    public InstallResult(int code, String message) {
        this.code=code;
        this.message=message;
    }
}
