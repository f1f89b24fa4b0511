/*
 * Holds charset names: little-endian UTF-16 as the default, plus UTF-8.
 */
package com.tortatix.sns.util;

public class ProtocalUtils {

	public static final String DEFAULT_CHARSET = "UTF-16LE";
	
	public static final String UTF8_CHARSET = "UTF-8"; 
	
}
