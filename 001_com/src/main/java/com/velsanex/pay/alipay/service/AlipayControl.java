/*
 * Builds the signed Alipay gateway URL for a create_direct_pay_by_user request. The caller's order
 * parameters are copied into a sorted map, and the fixed service fields and AlipayConfig values
 * are added to it. AlipayNotify.buildSign then computes the MD5 sign over that map. Finally each
 * non-empty value is URL-encoded into the query string, with keys in ascending order.
 */
package com.velsanex.pay.alipay.service;

import com.velsanex.pay.alipay.config.AlipayConfig;
import com.velsanex.pay.alipay.util.AlipayNotify;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝即时到账(create_direct_pay_by_user)请求
 */
public class AlipayControl {

	// 支付宝网关
	public static final String ALIPAY_GATEWAY = "https://mapi.alipay.com/gateway.do";

	/**
	 * 加上AlipayConfig中的设置，签名后生成请求支付宝的URL
	 * 
	 * @param sParaTemp 订单参数(out_trade_no, subject, total_fee...)
	 * @return 支付宝网关URL
	 */
	public static String toGetAlipayUrl(Map<String, String> sParaTemp) {
		// The TreeMap copy leaves the caller's map unchanged and sorts the URL's keys. The fixed
		// values put below replace any caller entry with the same key.
		Map<String, String> params = new TreeMap<String, String>(sParaTemp);
		params.put("service", "create_direct_pay_by_user");
		params.put("partner", AlipayConfig.partner);
		params.put("seller_email", AlipayConfig.seller_email);
		params.put("_input_charset", AlipayConfig.input_charset);
		params.put("payment_type", "1");
		params.put("notify_url", AlipayConfig.notify_url);
		params.put("return_url", AlipayConfig.return_url);
		// The sign is computed before sign_type is added, but buildSign skips sign and sign_type
		// in any case, so the order here does not change the result.
		params.put("sign", AlipayNotify.buildSign(params));
		params.put("sign_type", AlipayConfig.sign_type);

		StringBuilder url = new StringBuilder(ALIPAY_GATEWAY).append('?');
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Null and empty values are left out, as buildSign also leaves them out, so the
				// URL carries exactly the signed pairs.
				if (entry.getValue() == null || entry.getValue().isEmpty()) {
					continue;
				}
				url.append(entry.getKey()).append('=')
						.append(URLEncoder.encode(entry.getValue(), AlipayConfig.input_charset)).append('&');
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		// Drops the final '&'. The sign is a 32-character hex string, so at least one pair is
		// always appended before this.
		url.setLength(url.length() - 1);
		return url.toString();
	}
}
