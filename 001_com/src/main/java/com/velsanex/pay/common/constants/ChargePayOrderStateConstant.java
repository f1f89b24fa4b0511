/*
 * Integer order-state codes: notdeal 0, success 1, failed -1.
 */
package com.velsanex.pay.common.constants;

public class ChargePayOrderStateConstant {

	public static final int notdeal =0;
	public static final int success =1;
	public static final int failed =-1;
}
