package com.velsanex.pay.alipay.util.httpClient;

/**
 * 支持返回类型 
 */
public enum HttpResultType {
	/**
	 * 返回的是字符串型<br>
	 */
	STRING,
	/**
	 * 返回的是byte[]型
	 */
	BYTES;
}
