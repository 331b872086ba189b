/*
 * Mutable record of one server address config lookup. The GRS business name, requested server
 * name, key and country are given at construction and can be changed by setters. The server
 * address and result type start at defaults and can be set afterwards.
 */
package com.hihonor.appmarket.network.xhttp.bean;

/**
 * 上报数据
 */
public class ServerAddReport {

    private String grsBizName;
    private String grsRequestServerName;
    private String grsKey;
    private String serCountry;
    /**
     * Empty rather than null, so a report with no address set still yields a non-null string.
     */
    private String serverAddress = "";
    /**
     * Stays UNKNOWN until setResultTypeStr stores another value.
     */
    private String resultTypeStr = ServerAddConfigResultType.UNKNOWN;

    public ServerAddReport(String grsBizName, String grsRequestServerName, String grsKey, String serCountry) {
        this.grsBizName = grsBizName;
        this.grsRequestServerName = grsRequestServerName;
        this.grsKey = grsKey;
        this.serCountry = serCountry;
    }

    public String getGrsBizName() {
        return grsBizName;
    }

    public String getGrsKey() {
        return grsKey;
    }

    public String getGrsRequestServerName() {
        return grsRequestServerName;
    }

    public String getResultTypeStr() {
        return resultTypeStr;
    }

    public String getSerCountry() {
        return serCountry;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setGrsBizName(String grsBizName) {
        this.grsBizName = grsBizName;
    }

    public void setGrsKey(String grsKey) {
        this.grsKey = grsKey;
    }

    public void setGrsRequestServerName(String grsRequestServerName) {
        this.grsRequestServerName = grsRequestServerName;
    }

    public void setResultTypeStr(String resultTypeStr) {
        this.resultTypeStr = resultTypeStr;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    /**
     * Interface fields are implicitly static, so these string constants are read as
     * ServerAddConfigResultType members without any instance.
     */
    public interface ServerAddConfigResultType {
        public final String UNKNOWN = "unknown";
        public final String IS_FOREIGN_USERS = "is_foreign_users";
        public final String FOUND_TOUT_GRS = "found_tout_grs";
        public final String NOT_FOUND_TOUT_GRS = "not_found_tout_grs";
    }
}
