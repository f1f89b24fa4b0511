/*
 * Hands out HttpClient's default SSLSocketFactory, built on standard JSSE trust material. The API
 * is deprecated, hence the suppression.
 */
package com.velsanex.pay.wxpay.util;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * RequestHandler为https注册的socket工厂
 */
public class CustomSSLSocketFactory {

	/**
	 * @return 使用系统信任证书的https socket工厂
	 */
	@SuppressWarnings("deprecation")
	public static SSLSocketFactory getInstance() {
		return SSLSocketFactory.getSocketFactory();
	}
}
