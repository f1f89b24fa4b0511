/*
 * Computes the WeChat Pay signature of any request object by reflection. Non-static fields other
 * than sign whose toString is non-empty go into a sorted map. They are joined as key=value&, then
 * key=SystemConfigs.WX_KEY is appended. The result is the upper-case MD5 hex of the UTF-8 bytes.
 */
package com.velsanex.pay.wxpay.util;

import com.velsanex.pay.common.config.SystemConfigs;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 微信支付签名
 */
public class Signature {

	/**
	 * 对象中除sign外的非空字段按名字排序，key=value用&连接，再加上&key=商户密钥，MD5后转大写
	 */
	public static String getSign(Object o) {
		Map<String, String> params = new TreeMap<String, String>();
		try {
			// getDeclaredFields returns only the object's own class fields; inherited fields are
			// not signed.
			for (Field field : o.getClass().getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("sign")) {
					continue;
				}
				// The request fields are private, so access must be opened before reading.
				field.setAccessible(true);
				Object value = field.get(o);
				// Primitive fields are boxed and always kept, e.g. an int 0 gives "0".
				if (value != null && !value.toString().isEmpty()) {
					params.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		// After the loop the string already ends in '&', so key= follows directly.
		content.append("key=").append(SystemConfigs.WX_KEY);
		return DigestUtils.md5Hex(content.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
	}
}
