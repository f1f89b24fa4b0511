/*
 * Ten integer bill-type codes, numbered 0 through 9 with no gaps or repeats, so each code
 * identifies exactly one bill type.
 */
package com.velsanex.pay.common.constants;

public class PayAccountBillTypeConstant {

	public static final int charge=0;
	public static final int pay_trade=1;
	public static final int income_trade=2;
	public static final int pay_drawcash=3;
	public static final int income_refund_drawcash=4;
	public static final int income_refund_trade=5;
	public static final int pay_refund_trade=6;
	public static final int pay_transfer=7;
	public static final int income_transfer=8;
	public static final int pay_stop_course_fee = 9;
}
