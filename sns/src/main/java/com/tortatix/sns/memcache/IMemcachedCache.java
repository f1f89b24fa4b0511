package com.tortatix.sns.memcache;

/**
 * A named cache on the memcached servers; keys are kept apart from other caches by the name.
 */
public interface IMemcachedCache {

	/**
	 * @return the cached value, or null when the key is not cached
	 */
	Object get(String key);

	/**
	 * Drops the key, ignoring any failure.
	 */
	void removeQuiet(String key);

	/**
	 * Drops everything on the memcached servers, ignoring any failure.
	 */
	void removeAllQuiet();
}
