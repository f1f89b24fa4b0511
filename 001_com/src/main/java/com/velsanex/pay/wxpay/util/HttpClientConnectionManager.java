/*
 * Creates an HttpPost for a URL with Content-Type text/xml in UTF-8. The caller supplies the body.
 */
package com.velsanex.pay.wxpay.util;

import org.apache.http.client.methods.HttpPost;

public class HttpClientConnectionManager {

	/**
	 * @return 发送xml的POST请求
	 */
	public static HttpPost getPostMethod(String url) {
		HttpPost httpPost = new HttpPost(url);
		httpPost.setHeader("Content-Type", "text/xml; charset=UTF-8");
		return httpPost;
	}
}
