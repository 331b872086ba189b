/*
 * Maps a card identification code to a string resource id and an icon resource id. The public
 * constructors build entries, and the shared instance from getInstance looks entries up by code
 * through Constants.getLocalCard. The lookups return an entry's ids, or the resolved name string,
 * and fall back to 0 or "" when no entry matches or a call throws.
 */
package com.hihonor.membercard.utils;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.internal.Constants;

public class LocalCardMultilingualObject {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LocalCardMultilingualObject sInstance;
    private String identificationCode;
    private int localName = 0;
    private int localIcon = 0;

    private LocalCardMultilingualObject() {
    }

    private int getLocalIcon() {
        return localIcon;
    }

    private int getLocalName() {
        return localName;
    }

    /**
     * 构造函数
     *
     * @param identificationCode identificationCode
     * @param localName localName
     * @param localIcon localIcon
     */
    public LocalCardMultilingualObject(String identificationCode, int localName, int localIcon) {
        this.identificationCode = identificationCode;
        this.localName = localName;
        this.localIcon = localIcon;
    }

    /**
     * These overloads read the entry returned by Constants.getLocalCard, not this object's own
     * fields.
     */
    public int getLocalIcon(String identificationCode) {
        try {
            LocalCardMultilingualObject localCardMultilingualObject = Constants.getLocalCard(identificationCode);
            return localCardMultilingualObject != null ? localCardMultilingualObject.getLocalIcon() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public int getLocalName(String identificationCode) {
        try {
            LocalCardMultilingualObject localCardMultilingualObject = Constants.getLocalCard(identificationCode);
            return localCardMultilingualObject != null ? localCardMultilingualObject.getLocalName() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 构造函数
     *
     * @param identificationCode identificationCode
     * @param localName localName
     */
    public LocalCardMultilingualObject(String identificationCode, int localName) {
        // The icon id stays 0 for entries built with this constructor.
        this.identificationCode = identificationCode;
        this.localName = localName;
    }

    /**
     * 获取多语言本地卡的实例
     *
     * @return Object
     */
    public static LocalCardMultilingualObject getInstance() {
        if (sInstance == null) {
            synchronized (LocalCardMultilingualObject.class) {
                if (sInstance == null) {
                    sInstance = new LocalCardMultilingualObject();
                }
            }
        }
        return sInstance;
    }

    public String getIdentificationCode() {
        return identificationCode;
    }

    /**
     * 获取多语言后的字符串
     * getLocalNameStr
     *
     * @param identificationCode string
     * @return 获取多语言后的字符串
     */
    public String getLocalNameStr(String identificationCode) {
        try {
            LocalCardMultilingualObject localCardMultilingualObject = Constants.getLocalCard(identificationCode);
            int localName = localCardMultilingualObject != null ? localCardMultilingualObject.getLocalName() : 0;
            // A missing entry gives id 0, and getString(0) throws Resources.NotFoundException, so
            // the catch returns "".
            return McSingle.getApplication().getResources().getString(localName);
        } catch (Exception e) {
            return "";
        }
    }
}
