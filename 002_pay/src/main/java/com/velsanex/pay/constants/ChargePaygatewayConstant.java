/*
 * Holds the int codes for the three payment gateways.
 */
package com.velsanex.pay.constants;

public class ChargePaygatewayConstant {
	//1.	微信:wx:1
	public static final int weixin = 1;
	//2.	支付宝:alipapa:2
	public static final int alipapa = 2;
	//3.	银行:bank:3
	public static final int bank = 3;
}
