/*
 * Opens one memcached client from the memcached_servers setting and hands out named caches that
 * share it. Each cache puts its name and a colon before every key, so cache "user" stores key "42"
 * as "user:42". Deletes and flushes log failures instead of throwing them.
 */
package com.tortatix.sns.memcache.impl;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.MemcachedClient;

import org.apache.log4j.Logger;

import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.util.ConfigLoader;

/**
 * Gives the named caches, all on the memcached servers that config.properties names
 * (memcached_servers, "host:port host:port").
 */
public class MemcachedCacheManager {

	private static Logger logger = Logger.getLogger(MemcachedCacheManager.class);

	private static MemcachedCacheManager instance;

	private final MemcachedClient client;

	private final Map<String, IMemcachedCache> caches = new ConcurrentHashMap<String, IMemcachedCache>();

	private MemcachedCacheManager() throws IOException {
		String servers = ConfigLoader.loadProperties("config.properties").getProperty("memcached_servers").trim();
		client = new MemcachedClient(AddrUtil.getAddresses(servers));
	}

	/**
	 * Creation is synchronized and lazy. If construction fails, instance stays null, so the next
	 * call tries again. Config loading errors arrive as IllegalStateException, not wrapped again
	 * here.
	 */
	public static synchronized MemcachedCacheManager getInstance() {
		if (instance == null) {
			try {
				instance = new MemcachedCacheManager();
			} catch (IOException e) {
				throw new IllegalStateException("cannot reach memcached", e);
			}
		}
		return instance;
	}

	public IMemcachedCache getCache(String name) {
		// computeIfAbsent returns the same cache object each time a name is repeated.
		return caches.computeIfAbsent(name, n -> new MemcachedCache(n + ":"));
	}

	private class MemcachedCache implements IMemcachedCache {

		private final String prefix;

		MemcachedCache(String prefix) {
			this.prefix = prefix;
		}

		@Override
		public Object get(String key) {
			return client.get(prefix + key);
		}

		@Override
		public void removeQuiet(String key) {
			try {
				client.delete(prefix + key);
			} catch (Exception e) {
				logger.warn("memcached delete " + prefix + key + " failed", e);
			}
		}

		@Override
		public void removeAllQuiet() {
			try {
				// flush ignores the prefix, so the entries of every named cache are dropped, not
				// just this one's.
				client.flush();
			} catch (Exception e) {
				logger.warn("memcached flush failed", e);
			}
		}
	}
}
