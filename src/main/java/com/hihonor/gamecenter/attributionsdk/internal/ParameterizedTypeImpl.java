/*
 * Value object for a parameterized generic type, built from explicit type arguments, owner type
 * and raw type. Equality and hash code cover all three fields with null-aware checks and
 * element-wise array comparison, so equal instances behave as equal map keys.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    /**
     * The array is stored and returned exactly as passed, without a copy, so a caller's later
     * changes to it show through.
     */
    private final Type[] typeArguments;

    private final Type ownerType;

    private final Type rawType;

    public ParameterizedTypeImpl(Type[] tmpTypeArguments, Type tmpOwnerType, Type tmpRawType) {
        this.typeArguments = tmpTypeArguments;
        this.ownerType = tmpOwnerType;
        this.rawType = tmpRawType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means an instance never equals a ParameterizedType from another
        // implementation, even when its parts are the same.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ParameterizedTypeImpl temp = (ParameterizedTypeImpl) obj;
        if (!Arrays.equals(typeArguments, temp.typeArguments)) {
            return false;
        }
        if (ownerType == null) {
            if (temp.ownerType != null) {
                return false;
            }
        } else if (!ownerType.equals(temp.ownerType)) {
            return false;
        }
        if (rawType == null) {
            if (temp.rawType != null) {
                return false;
            }
        } else if (!rawType.equals(temp.rawType)) {
            return false;
        }

        return true;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public int hashCode() {
        int result = (typeArguments != null) ? Arrays.hashCode(typeArguments) : 0;
        // Standard 31-multiplier combination in which null parts contribute 0, matching the null
        // handling in equals.
        result = 31 * result + ((ownerType != null) ? ownerType.hashCode() : 0);
        result = 31 * result + ((rawType != null) ? rawType.hashCode() : 0);
        return result;
    }
}
