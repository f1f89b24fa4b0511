/*
 * Unified-order reply. Only code_url is read, and it is filled by field name.
 */
package com.velsanex.pay.wxpay.protocol.unifiedorder;

/**
 * 统一下单应答
 */
public class UnifiedOrderResData {

	// 二维码链接
	private String code_url;

	public String getCode_url() {
		return code_url;
	}
}
