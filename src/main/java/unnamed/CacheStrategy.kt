package unnamed

/**
 * Cache modes of a request (NetCacheParam.cacheMode). NetCache picks its strategy by mode;
 * LOAD_CACHE and LOAD_REMOTE mark where a response came from, NONE turns storing off.
 */
enum class CacheStrategy {
    DEFAULT,
    NONE,
    NET_ONLY,
    NET_CACHE,
    ONLY_CACHE,
    FIRST_CACHE_THEN_NET,
    FIRST_CACHE_THEN_REQUEST,
    IF_NONE_CACHE_REQUEST,
    REQUEST_FAILED_READ_CACHE,
    NET_ELSE_CACHE,
    CACHE_ELSE_NET,
    CACHE_AND_REMOTE_DISTINCT,
    LOAD_CACHE,
    LOAD_REMOTE
}
