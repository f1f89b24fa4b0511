/*
 * Loads config.properties once, when the class is first used, and exposes an address read from it
 * plus a fixed key string for order index generation.
 */
package com.velsanex.pay.config;

import com.tortatix.sns.util.ConfigLoader;

import java.util.Properties;

public class SystemConfigs {
	
	// id服务地址，从config.properties读取
	public static String PWRD_ID_SERVICE_URL = null;
	
	static {
		Properties prop = ConfigLoader.loadProperties("config.properties");
		SystemConfigs.PWRD_ID_SERVICE_URL = prop.getProperty("pwrd_id_service_url").trim();
	}
	
	//id服务生成充值订单index用的key
	public static final String ID_GEN_KEY_CHARGEORDERFORM_INDEX = "edupay:index";
	
}
