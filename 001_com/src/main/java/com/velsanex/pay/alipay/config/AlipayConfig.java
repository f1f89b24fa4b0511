/*
 * Holds payment gateway settings as public static, non-final fields that other code reads
 * directly: partner identity, seller account, signing key and type, charset, log folder and both
 * callback addresses.
 */
package com.velsanex.pay.alipay.config;

public class AlipayConfig {
	
	//↓↓↓↓↓↓↓↓↓↓请在这里配置您的基本信息↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
	// 合作身份者ID
	public static String partner = "YOUR_PARTNER_ID";

	// 收款支付宝账号
	public static String seller_email = "seller@shop.example";

	// MD5密钥，安全检验码
	public static String key = "YOUR_MD5_KEY";

	// 调试用，创建TXT日志文件夹路径
	public static String log_path = "D:\\";

	// 字符编码格式
	public static String input_charset = "utf-8";

	// 签名方式
	public static String sign_type = "MD5";
	
	//↑↑↑↑↑↑↑↑↑↑请在这里配置您的基本信息↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

	// 服务器异步通知页面路径
	public static String notify_url = "http://shop.example/alipayNofity";

	// 页面跳转同步通知页面路径
	public static String return_url = "http://shop.example/alipayReturn";

}
