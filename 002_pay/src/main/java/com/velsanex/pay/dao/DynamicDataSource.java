/*
 * On each connection lookup, asks DataSourceContextHolder for the key the aspect set, so Spring's
 * routing picks the matching target.
 */
package com.velsanex.pay.dao;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {

	/**
	 * @return 当前线程选定的数据源key
	 */
	@Override
	protected Object determineCurrentLookupKey() {
		return DataSourceContextHolder.getDataSource();
	}
}
