/*
 * Holds the name of a configuration directory as a shared constant.
 */
package com.tortatix.sns.util;

public class ConfigConstants {
	

	public static final String configDirName = "edupay_config";
        
}
