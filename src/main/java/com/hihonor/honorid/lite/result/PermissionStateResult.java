/*
 * Result subclass reporting permission state as a flag string, the permission names and their
 * grant codes, all filled through setters. The setters store the passed arrays by reference, so
 * later changes to an array the caller still holds show up here.
 */
package com.hihonor.honorid.lite.result;

import java.util.Arrays;

public class PermissionStateResult extends Result
{

    private String stateFlag;
    private String[] permissions;
    /**
     * Has a setter but no getter, so it is readable only through toString.
     */
    private int[] grantResults;

    public final String getStateFlag()
    {
        return stateFlag;
    }

    public final String[] getPermissions()
    {
        return permissions;
    }

    public final void setGrantResults(int[] intArray)
    {
        grantResults = intArray;
    }

    public final void setStateFlag(String permissionFlagString)
    {
        stateFlag = permissionFlagString;
    }

    public final void setPermissions(String[] permissionStrArray)
    {
        permissions = permissionStrArray;
    }

    /**
     * Arrays.toString prints "null" for an unset array, e.g. a fresh instance gives
     * mPermissionStrings='null'.
     */
    public final String toString()
    {
        return new StringBuilder(
                "PermissionStateResult{mPermissionStateFlag='").append(stateFlag).append("'mPermissionStrings='").append(Arrays.toString(permissions)).append("'mGrantResultIntArray='").append(Arrays.toString(grantResults)).append("'}")
                .toString();
    }

}
