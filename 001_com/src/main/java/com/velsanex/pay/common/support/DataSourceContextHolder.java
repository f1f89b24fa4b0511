/*
 * Keeps one data source key per thread in a ThreadLocal. A key set on one thread is not seen by
 * others and stays until replaced.
 */
package com.velsanex.pay.common.support;

/**
 * 当前线程的数据源key，DataSourceAspect设置，DynamicDataSource读取
 */
public class DataSourceContextHolder {

	private static final ThreadLocal<String> dataSourceKey = new ThreadLocal<String>();

	public static void setDataSource(String key) {
		dataSourceKey.set(key);
	}

	public static String getDataSource() {
		return dataSourceKey.get();
	}
}
