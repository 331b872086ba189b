package com.hihonor.gamecenter.com_utils.cache.lru

/**
 * The disk LRU cache the network cache keeps its entries in: the served com.jakewharton one.
 */
typealias DiskLruCache = com.jakewharton.disklrucache.DiskLruCache
