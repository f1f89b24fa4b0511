/*
 * Holds the three int codes for an order's processing state.
 */
package com.velsanex.pay.constants;

public class ChargePayOrderStateConstant {
	//1、	notdeal:0
	public static final int notdeal = 0;
	//2、	success:1
	public static final int success = 1;
	//3、	failed：-1
	public static final int failed = -1;
}
