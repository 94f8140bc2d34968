// Stand-in for OkGo's CacheMode (not served here): FIRST_CACHE_THEN_REQUEST hands over the body kept
// in memory under the cache key first, then the network answer.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE, FIRST_CACHE_THEN_REQUEST
}
