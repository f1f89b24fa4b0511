/*
 * Reads service and payment-merchant settings from config.properties once, when the class is first
 * used, into public static fields.
 */
package com.velsanex.pay.common.config;

import com.tortatix.sns.util.ConfigLoader;

import java.util.Properties;

public class SystemConfigs {
	
	public static String PWRD_ID_SERVICE_URL=null;
	// 微信支付商户设置及接口地址
	public static String WX_APPID=null;
	public static String WX_MCH_ID=null;
	public static String WX_KEY=null;
	public static String WX_API_URL=null;
	static{	

		// Each value is trimmed, so a missing key makes getProperty return null and trim throw,
		// which fails class initialization.
		Properties props = ConfigLoader.loadProperties("config.properties");
		PWRD_ID_SERVICE_URL = props.getProperty("pwrd_id_service_url").trim();
		WX_APPID = props.getProperty("wx_appid").trim();
		WX_MCH_ID = props.getProperty("wx_mch_id").trim();
		WX_KEY = props.getProperty("wx_key").trim();
		WX_API_URL = props.getProperty("wx_api_url").trim();
	
	}
	
	public static final String ID_GEN_KEY_CHARGEORDERFORM_INDEX = "edupay:index";
	
	public static final String ID_PAY_ACCOUNTBILL_INDEX="edupayaccountbill:index";
}
