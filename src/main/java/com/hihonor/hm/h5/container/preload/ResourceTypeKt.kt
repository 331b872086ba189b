/*
 * Returns a new array holding this array's types in their order, minus any listed in types, and
 * leaves both inputs unchanged.
 */
@file:JvmName("ResourceTypeKt")

package com.hihonor.hm.h5.container.preload

fun Array<ResourceType>.excludeResourceTypes(types: Array<ResourceType>): Array<ResourceType> {
    val newResourceTypes = mutableListOf<ResourceType>()
    for (type in this) {
        if (!types.contains(type)) newResourceTypes.add(type)
    }
    return newResourceTypes.toTypedArray()
}
