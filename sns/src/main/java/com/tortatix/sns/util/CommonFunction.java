/*
 * Makes strings of random decimal digits from one SecureRandom shared by all calls.
 */
package com.tortatix.sns.util;

import java.security.SecureRandom;

public class CommonFunction {

	private static final SecureRandom random = new SecureRandom();

	/**
	 * @return length random digits
	 */
	public static String getRandomStringOlnyNumbers(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// nextInt(10) yields 0 to 9, which added to '0' gives a digit character.
			sb.append((char) ('0' + random.nextInt(10)));
		}
		return sb.toString();
	}
}
