/*
 * Holder for the master data source key and the list of all keys, filled through setters and read
 * by DataSourceAspect to choose a routing key.
 */
package com.velsanex.pay.common.support;

public class DataSourceKeySet {

	private String masterDataSourceKey;
	private String[] allDataSourceKey;

	public String getMasterDataSourceKey() {
		return masterDataSourceKey;
	}

	public void setMasterDataSourceKey(String masterDataSourceKey) {
		this.masterDataSourceKey = masterDataSourceKey;
	}

	public String[] getAllDataSourceKey() {
		return allDataSourceKey;
	}

	public void setAllDataSourceKey(String[] allDataSourceKey) {
		this.allDataSourceKey = allDataSourceKey;
	}

}
