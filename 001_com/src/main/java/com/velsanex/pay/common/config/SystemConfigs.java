package com.velsanex.pay.common.config;

import com.tortatix.sns.util.ConfigLoader;

import java.util.Properties;

public class SystemConfigs {
	
	public static String PWRD_ID_SERVICE_URL=null;
	static{	

		Properties props = ConfigLoader.loadProperties("config.properties");
		PWRD_ID_SERVICE_URL = props.getProperty("pwrd_id_service_url").trim();
	
	}
	
	public static final String ID_GEN_KEY_CHARGEORDERFORM_INDEX = "edupay:index";
	
	public static final String ID_PAY_ACCOUNTBILL_INDEX="edupayaccountbill:index";
}
