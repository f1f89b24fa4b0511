package com.velsanex.pay.dao;

/**
 * 数据源Key
 */
public class DataSourceKeySet {
	/**
	 * 主数据源
	 */
	private String masterDataSourceKey;
	
	/**
	 * 所有数据源
	 */
	private String[] allDataSourceKey;
	
	
	/**
	 * @return the masterDataSourceKey
	 */
	public String getMasterDataSourceKey() {
		// Used for every routed call whose method lacks AllDataSource.
		return masterDataSourceKey;
	}

	/**
	 * @param masterDataSourceKey the masterDataSourceKey to set
	 */
	public void setMasterDataSourceKey(String masterDataSourceKey) {
		this.masterDataSourceKey = masterDataSourceKey;
	}

	/**
	 * @return the allDataSourceKey
	 */
	public String[] getAllDataSourceKey() {
		// Returns the stored array itself; the aspect keeps this same array after init.
		return allDataSourceKey;
	}

	/**
	 * @param allDataSourceKey the allDataSourceKey to set
	 */
	public void setAllDataSourceKey(String[] allDataSourceKey) {
		this.allDataSourceKey = allDataSourceKey;
	}
}
