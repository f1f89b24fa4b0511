/*
 * Computes and checks Alipay MD5 signatures. buildSign sorts the parameters and drops empty
 * values, sign and sign_type. It joins the rest as key=value with '&', appends AlipayConfig.key
 * directly and returns the lower-case hex MD5. verify compares a map's sign with that result.
 */
package com.velsanex.pay.alipay.util;

import com.velsanex.pay.alipay.config.AlipayConfig;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 支付宝通知验证及MD5签名
 */
public class AlipayNotify {

	/**
	 * 验证通知的签名
	 * 
	 * @param params 通知的全部参数
	 * @return 签名是否与通知中的sign一致
	 */
	public static boolean verify(Map<String, String> params) {
		String sign = params.get("sign");
		// A missing sign gives false. The comparison is case-sensitive against lower-case hex.
		return sign != null && sign.equals(buildSign(params));
	}

	/**
	 * MD5签名：去掉空值及sign、sign_type，按参数名排序，key=value用&连接，末尾加上AlipayConfig.key
	 */
	public static String buildSign(Map<String, String> params) {
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			String name = entry.getKey();
			String value = entry.getValue();
			// The names are matched ignoring case, so SIGN or Sign_Type are skipped too.
			if (value == null || value.isEmpty() || name.equalsIgnoreCase("sign") || name.equalsIgnoreCase("sign_type")) {
				continue;
			}
			if (content.length() > 0) {
				content.append('&');
			}
			content.append(name).append('=').append(value);
		}
		content.append(AlipayConfig.key);
		try {
			// Bytes are taken in AlipayConfig.input_charset. An unknown charset name becomes an
			// IllegalStateException.
			return DigestUtils.md5Hex(content.toString().getBytes(AlipayConfig.input_charset));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
